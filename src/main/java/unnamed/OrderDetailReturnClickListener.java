/*
 * Launches the loaded detail's second action, first clearing confirmRequired on that shared action
 * object; the actions list must hold at least two entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

public final class OrderDetailReturnClickListener implements
android.view.View.OnClickListener {

private WeShopOrderDetailPage page;

public OrderDetailReturnClickListener(
		WeShopOrderDetailPage page) {
	this.page = page;
}

public final void onClick(View view) {
	WeShopOrderDetailPage.getDetail(page).actions.get(1).confirmRequired = false;
	ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getDetail(page).actions.get(1), null);
}
}
