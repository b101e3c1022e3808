package unnamed;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

/**
 * Fetches order detail; a failed status or an exception posts a message task to the page.
 */
public final class OrderDetailLoadTask implements Runnable {

	final WeShopOrderDetailPage page;

	public OrderDetailLoadTask(WeShopOrderDetailPage weshoporderdetailpage) {
		page = weshoporderdetailpage;
	}

	public final void run() {
		try {
			WeShopOrderDetailPage.a(page, ApiClient.getOrderDetail(WeShopOrderDetailPage.b(page),
					WeShopOrderDetailPage.b(page).actionItem.actionParam));
			// On success onDetailLoaded runs directly on this thread rather than being posted.
			if (!WeShopOrderDetailPage.c(page).status.success)
				WeShopOrderDetailPage.d(page).post(
						new OrderDetailRefreshTask(this));
			else
				page.onDetailLoaded();
		} catch (Exception ex) {
			// The exception message is shown to the user through a posted task.
			ex.printStackTrace();
			WeShopOrderDetailPage.d(page).post(
					new OrderDetailErrorTask(this, ex));
		}
	}
}
