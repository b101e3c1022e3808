/*
 * Posted by HtmlLoadRunnable after a failed status; when run, it gives that status and the view's
 * activity to the detail view's handleStatus.
 */
package unnamed;

import cn.zhui.client2398887.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {

	private StatusResult result;
	private HtmlLoadRunnable parent;
	
	HtmlResultRunnable(HtmlLoadRunnable htmlLoadRunnable,
			StatusResult statusResult) {
		parent = htmlLoadRunnable;
		result = statusResult;
	}

	@Override
	public final void run() {
		parent.view.handleStatus(WeiboDetailPageView.getActivity(parent.view),result);
	}

}
