/*
 * Opens the shop's pictures by starting BaseActivity with an intent. The intent carries the shop
 * data's pictures under "Pictures" and a new action item of type PICTURE, with no parameter set,
 * under "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class PictureListClickListener implements View.OnClickListener
{
	public PictureListClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	private WeShopDetailPageView view;

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getShopData(view).pictures);
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.PICTURE;
		intent.putExtra("ActionItem", item);
		WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
