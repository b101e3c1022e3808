/*
 * On each click, launches the action item given at construction in the page's activity, with null
 * as ActionLauncher's third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

public final class OrderDetailSecondActionListener implements android.view.View.OnClickListener {

	private WeShopOrderDetailPage page;
	private ActionItem item;

	public OrderDetailSecondActionListener(WeShopOrderDetailPage page, ActionItem item) {
		this.page = page;
		this.item = item;
	}

	public final void onClick(View view) {

		ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), item, null);
	}
}
