/*
 * Opens the shop's home page. It builds a SHOP_HOME action item whose parameter is "&shopId="
 * followed by the shop id (for example "&shopId=7") and launches it on the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener
{
	public ShopIdClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	private WeShopDetailPageView view;

	@Override
	public final void onClick(View v)
	{
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.SHOP_HOME;
		item.actionParam = "&shopId=" + WeShopDetailPageView.getShopData(view).shopInfo.shopId;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(view), item, null);
	}
}
