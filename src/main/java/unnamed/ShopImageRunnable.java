/*
 * Loads result.detail as an image into the shop view's image view through the activity's image
 * loader. It passes 0 where the cart rows pass a default image and a 96 size.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopDetailPageView;

/**
 * Shows the shop's head picture that the server gave.
 */
final class ShopImageRunnable implements Runnable {
    private final ShopImageLoadTask task;
    private final ImageResult result;

    ShopImageRunnable(ShopImageLoadTask task, ImageResult result) {
        this.task = task;
        this.result = result;
    }

    public void run() {
        WeShopDetailPageView.getActivity(task.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(task.view), result.detail, WeShopDetailPageView.getShopImageView(task.view), 0, 0, null, 0);
    }
}
