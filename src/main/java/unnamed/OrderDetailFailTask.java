/*
 * Shows the status message of the page's loaded detail; OrderDetailLoadTask posts it to the page
 * handler when that status is not successful.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

final class OrderDetailFailTask implements Runnable {

    private OrderDetailLoadTask parent;

    OrderDetailFailTask(OrderDetailLoadTask task) {
    	parent = task;
    }

    public final void run() {
        WeShopOrderDetailPage.showMessage(parent.page, WeShopOrderDetailPage.getActivity(parent.page), WeShopOrderDetailPage.getDetail(parent.page).status.message);
    }
}
