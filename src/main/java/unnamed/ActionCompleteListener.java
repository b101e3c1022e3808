/*
 * When loaded, puts the result's title into the header of the view's activity; a null title leaves
 * the header as it was.
 */
package unnamed;

import cn.zhui.client2398887.view.ActionView;

public final class ActionCompleteListener implements Loadable {
	private ActionView actionView;
	private ApiResult result;

	public ActionCompleteListener(ActionView actionView, ApiResult result) {
		this.actionView = actionView;
		this.result = result;
	}

	@Override
	public final void load() {
		if (result.title != null) {
			ActionView.getActivity(actionView).setHeader(result.title, null);
		}
	}
}
