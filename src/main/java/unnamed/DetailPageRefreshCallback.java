/*
 * When loaded, shows the detail view's stored HTML result through its activity's showContent,
 * reusing the last fetch instead of requesting again.
 */
package unnamed;

import cn.zhui.client2398887.view.WeiboDetailPageView;

public final class DetailPageRefreshCallback implements Loadable {

	private WeiboDetailPageView view;

	
	public DetailPageRefreshCallback(WeiboDetailPageView weiboDetailPageView) {
		view = weiboDetailPageView;
	}

	@Override
	public final void load() {
		WeiboDetailPageView.getActivity(view).showContent(WeiboDetailPageView.getHtmlResult(view));
	}

}
