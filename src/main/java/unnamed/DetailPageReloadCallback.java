/*
 * On pull-to-refresh, passes the detail view and its activity to the view's loadDetail, leaving
 * the whole reload to the view.
 */
package unnamed;

import cn.zhui.client2398887.view.WeiboDetailPageView;

public final class DetailPageReloadCallback implements PageReloadCallback {

	private WeiboDetailPageView view;

	
	
	public DetailPageReloadCallback(WeiboDetailPageView weiboDetailPageView) {
		view = weiboDetailPageView;
	}



	@Override
	public final void onPullRefresh() {
		WeiboDetailPageView.loadDetail(view, WeiboDetailPageView.getActivity(view));
	}

		
}
