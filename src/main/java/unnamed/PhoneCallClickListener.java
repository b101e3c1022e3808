package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class PhoneCallClickListener implements View.OnClickListener
{
	public PhoneCallClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	private WeShopDetailPageView view;

	@Override
	public final void onClick(View v)
	{
		// Same behaviour as PhoneClickListener: it runs phoneAction only while a network is
		// available.
		if (NetworkUtil.isConnected(WeShopDetailPageView.getActivity(view))) ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopData(view).shopInfo.phoneAction, null);
	}
}
