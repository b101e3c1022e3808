/*
 * Calls setTab(2) on the detail page on every click, the counterpart of TabFirstClickListener,
 * which passes 1 for the other tab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

/**
 * 商品详情/购买页面Tab的监听回调，选中第二页
 */

public final class TabSecondClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;  // 详情页面View

    /**
     * 构造函数
     *
     * @param view 详情页面View
     */
    public TabSecondClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.setTab(2);
    }
}
