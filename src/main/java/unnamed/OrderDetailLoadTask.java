/*
 * Fetches the order detail for the activity's action parameter and stores it on the page, then
 * reads it back to branch. A failed status posts OrderDetailFailTask to the page handler, and
 * success calls onDetailLoaded on the thread running this task. Any exception is printed and
 * posted as an OrderDetailErrorTask.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {

	final WeShopOrderDetailPage page;

	public OrderDetailLoadTask(WeShopOrderDetailPage page) {
		this.page = page;
	}

	public final void run() {
		try {
			WeShopOrderDetailPage.setDetail(page, ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(page),
					WeShopOrderDetailPage.getActivity(page).actionItem.actionParam));
			if (!WeShopOrderDetailPage.getDetail(page).status.success)
				WeShopOrderDetailPage.getHandler(page).post(
						new OrderDetailFailTask(this));
			else
				page.onDetailLoaded();
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopOrderDetailPage.getHandler(page).post(
					new OrderDetailErrorTask(this, ex));
		}
	}
}
