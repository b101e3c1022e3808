/*
 * Wraps WeShopShopHomeView.refresh for one view in a Runnable, so the refresh can be run later or
 * on another thread.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopShopHomeView;

public final class ShopHomeRefresher implements Runnable {
    private WeShopShopHomeView view;

    public ShopHomeRefresher(WeShopShopHomeView weShopShopHomeView) {
        this.view = weShopShopHomeView;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.refresh(this.view);
    }
}
