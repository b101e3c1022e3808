/*
 * Launches the action of the second link item in the shop data on the detail page's activity.
 * linkItems needs at least two entries, since get(1) is called without a size check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener
{
	public SecondItemClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	private WeShopDetailPageView view;

	@Override
	public final void onClick(View v)
	{
		ActionLauncher.launch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopData(view).linkItems.get(1).actionItem, null);
	}
}
