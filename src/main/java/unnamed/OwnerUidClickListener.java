/*
 * Works like the owner home listener but passes the shop's ownerUid. It builds a USER_HOME action
 * whose parameter is "&hpUid=" plus that id and launches it on the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class OwnerUidClickListener implements View.OnClickListener
{
	public OwnerUidClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	private WeShopDetailPageView view;

	@Override
	public final void onClick(View v)
	{
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.USER_HOME;
		item.actionParam = "&hpUid=" + WeShopDetailPageView.getShopData(view).shopInfo.ownerUid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(view), item, null);
	}
}
