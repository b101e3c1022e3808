/*
 * On each touch of the detail page, hides the activity's menu. The activity's touch layout then
 * accepts touches only when the page has no tabs or its tab spinner is on the first entry.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class ShopTouchListener implements TouchEventListener
{
	public ShopTouchListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	private WeShopDetailPageView view;

	@Override
	public final void onTouchEvent(MotionEvent event)
	{
		WeShopDetailPageView.getActivity(view).hideMenu();
		if (WeShopDetailPageView.hasTabs(view) && (WeShopDetailPageView.getTabSpinner(view).getSelectedItemPosition() != 0)) WeShopDetailPageView.getActivity(view).touchLayout.setTouchable(false);
			else WeShopDetailPageView.getActivity(view).touchLayout.setTouchable(true);
	}
}
