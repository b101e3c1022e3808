/*
 * On click, builds a MY_ORDERS ActionItem with parameter FilterType=3, records that type on the
 * user-info view, and executes a MyOrderTask with the view's activity, the item and 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopUserInfoView;

public final class FilterType3ClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;

	public FilterType3ClickListener(WeShopUserInfoView weShopUserInfoView) {
		view = weShopUserInfoView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.MY_ORDERS;
		WeShopUserInfoView.setActionType(view, ActionLauncher.MY_ORDERS);
		// Only this filter value differs among the FilterType click listeners.
		item.actionParam = "FilterType=3";
		new MyOrderTask(WeShopUserInfoView.getActivity(view), item, 1, null, null, null)
				.execute();
	}

}
