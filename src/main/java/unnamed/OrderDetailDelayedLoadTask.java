/*
 * When run, starts a new thread with the page's load task, but only if the stored result code is
 * 60235; any other code does nothing.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

final class OrderDetailDelayedLoadTask implements Runnable {

    private OrderDetailResultHandler parent;
    private int resultCode;

    OrderDetailDelayedLoadTask(OrderDetailResultHandler parent, int resultCode) {
        this.parent = parent;
        this.resultCode = resultCode;
    }
    public final void run(){
        if (resultCode == 60235)
            (new Thread(WeShopOrderDetailPage.getLoadTask(parent.page))).start();
    }
}
