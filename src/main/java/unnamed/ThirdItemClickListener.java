/*
 * Launches the action of the third link item in the shop data on the detail page's activity.
 * linkItems needs at least three entries, since get(2) is called without a size check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class ThirdItemClickListener implements View.OnClickListener
{
	public ThirdItemClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	private WeShopDetailPageView view;

	@Override
	public final void onClick(View v)
	{
		ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopData(view).linkItems.get(2).actionItem, null);
	}
}
