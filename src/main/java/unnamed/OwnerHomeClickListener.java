/*
 * Opens a user home page for the shop's ownerHomeUid. It builds a USER_HOME action item whose
 * parameter is "&hpUid=" followed by that id (for example "&hpUid=42") and launches it on the
 * detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class OwnerHomeClickListener implements View.OnClickListener
{
	public OwnerHomeClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	private WeShopDetailPageView view;

	@Override
	public final void onClick(View v)
	{
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.USER_HOME;
		item.actionParam = "&hpUid=" + WeShopDetailPageView.getShopData(view).shopInfo.ownerHomeUid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(view), item, null);
	}
}
