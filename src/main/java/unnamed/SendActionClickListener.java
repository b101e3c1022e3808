/*
 * On click, builds an ActionItem of type 241, records that type on the user-info view, and
 * launches it through ActionLauncher with the view's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopUserInfoView;

public final class SendActionClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;

	public SendActionClickListener(WeShopUserInfoView weShopUserInfoView) {
		view = weShopUserInfoView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 241;
		WeShopUserInfoView.setActionType(view, 241);
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), item, null);
	}

}
