/*
 * Reloads the evaluation page's data with its current order parameters each time load is called.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopEvaluationView;

/**
 * 下拉刷新的回调
 */

public final class EvaluationRefreshCallback implements Loadable {
    private WeShopEvaluationView view;  // 商品评价页View

    /**
     * 构造函数
     *
     * @param view 商品评价页View
     */
    public EvaluationRefreshCallback(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void load() {
        // The order parameters are read fresh on every call, not kept from construction.
        WeShopEvaluationView.loadData(view, WeShopEvaluationView.getOrderParams(view));
    }
}
