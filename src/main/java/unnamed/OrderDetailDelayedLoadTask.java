package unnamed;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

/**
 * Reloads order detail on a new thread when its stored code matches.
 */
final class OrderDetailDelayedLoadTask implements Runnable {

    private OrderDetailResultHandler parent;
    private int requestCode;

    OrderDetailDelayedLoadTask(OrderDetailResultHandler resultCallback, int requestCode1) {
        parent = resultCallback;
        requestCode = requestCode1;
    }
    public final void run(){
        // Acts only when the stored code equals 60235.
        if (requestCode == 60235)
            (new Thread(WeShopOrderDetailPage.getLoadTask(parent.page))).start();
    }
}
