/*
 * Shows the exception's message through the page's showMessage with the page's activity;
 * OrderDetailLoadTask posts it to the page handler after a failed load.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {

    private OrderDetailLoadTask parent;
    private Exception exception;

    OrderDetailErrorTask(OrderDetailLoadTask parent, Exception exception) {
    	this.parent = parent;
        this.exception = exception;
    }

    public final void run() {
    	WeShopOrderDetailPage.showMessage(parent.page, WeShopOrderDetailPage.getActivity(parent.page),
                exception.getMessage());
    }
}
