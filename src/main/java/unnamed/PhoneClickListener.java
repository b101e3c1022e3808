/*
 * Launches the shop's phone action on the detail page's activity, but only when NetworkUtil
 * reports a connection. Without one, the tap does nothing and shows no message.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class PhoneClickListener implements View.OnClickListener
{
	public PhoneClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	private WeShopDetailPageView view;

	@Override
	public final void onClick(View v)
	{
		if (NetworkUtil.isConnected(WeShopDetailPageView.getActivity(view))) ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopData(view).shopInfo.phoneAction, null);
	}
}
