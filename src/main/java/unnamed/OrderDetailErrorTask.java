package unnamed;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

/**
 * Shows an exception's message on the page; getMessage() may be null.
 */
final class OrderDetailErrorTask implements Runnable {

    private OrderDetailLoadTask parent;
    private Exception exception;

    OrderDetailErrorTask(OrderDetailLoadTask task, Exception exception1) {
    	parent = task;
        exception = exception1;
    }

    public final void run() {
    	WeShopOrderDetailPage.showMessage(parent.page, WeShopOrderDetailPage.getActivity(parent.page),
                exception.getMessage());
    }
}
