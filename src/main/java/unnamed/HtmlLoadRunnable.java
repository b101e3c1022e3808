/*
 * Fetches a detail page's HTML and renders it into the detail view. The view's loading flag keeps
 * runs from overlapping: it is set before the request and cleared on success, on a failed status
 * and on an exception. Failures reach the view's handler as an HtmlResultRunnable or an
 * HtmlLoadErrorRunnable.
 */
package unnamed;

import cn.zhui.client2398887.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {

	final WeiboDetailPageView view;

	
	
	public HtmlLoadRunnable(WeiboDetailPageView weiboDetailPageView) {
		view = weiboDetailPageView;
	}

	@Override
	public final void run() {
		// If a load is already in progress, this run does nothing, so repeated triggers never
		// stack requests.
		if (!WeiboDetailPageView.isLoading(view)) {

			WeiboDetailPageView.setLoading(view, true);
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The request is built from the action item's targetId, sourceId and actionParam,
				// and the result is kept on the view, where DetailPageRefreshCallback can show it
				// again later.
				WeiboDetailPageView.setHtmlResult(
						view,
						ApiClient.loadContentShow(
								WeiboDetailPageView.getActivity(view),
								WeiboDetailPageView.getActionItem(view).targetId,
								WeiboDetailPageView.getActionItem(view).sourceId,
								"",
								WeiboDetailPageView.getActionItem(view).actionParam,
								1,
								0,
								"",
								"",
								200,
								WeiboDetailPageView.getActionItem(view),
								true));

				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");

				// A failed status is handed to the view's handler, which closes the dialog; the
				// flag is cleared so that Refresh can load again.
				if (!WeiboDetailPageView.getHtmlResult(view).status.success) {
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getHandler(view).post(new HtmlResultRunnable(this,WeiboDetailPageView
							.getHtmlResult(view).status));
				} else {
					WeiboDetailPageView.renderHtml(view,WeiboDetailPageView.getActivity(view),
							WeiboDetailPageView.getHtmlResult(view).page.html);
					// On success the flag is cleared and the progress dialog is dismissed
					// directly.
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The flag is cleared and the dialog dismissed before the error is posted, so the
				// view can load again.
				WeiboDetailPageView.setLoading(view, false);
				WeiboDetailPageView.getProgressDialog(view).dismiss();

				WeiboDetailPageView.getHandler(view).post(new HtmlLoadErrorRunnable(this,e));
			}
		}
	}

}
