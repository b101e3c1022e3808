package unnamed;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

/**
 * Shows the failed status message from the loaded detail on the page.
 */
final class OrderDetailRefreshTask implements Runnable {

    private OrderDetailLoadTask parent;

    OrderDetailRefreshTask(OrderDetailLoadTask task) {
    	parent = task;
    }

    public final void run() {
        WeShopOrderDetailPage.a(parent.page, WeShopOrderDetailPage.b(parent.page), WeShopOrderDetailPage.c(parent.page).status.message);
    }
}
