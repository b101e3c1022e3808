/*
 * Launches the action of the first link item in the shop data on the detail page's activity.
 * linkItems needs at least one entry, since get(0) is called without a size check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener
{
	public FirstItemClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	private WeShopDetailPageView view;

	@Override
	public final void onClick(View v)
	{
		ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopData(view).linkItems.get(0).actionItem, null);
	}
}
