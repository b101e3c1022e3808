package unnamed;

import cn.zhui.client2398887.view.WeShopOrderSubmitView;

/**
 * Asks the server to reprice the order with the chosen coupon, then applies the answer on the UI
 * thread.
 */
final class SubmitOrderTask implements Runnable {
    final CouponChoiceListener listener;
    private CouponItem coupon;

    SubmitOrderTask(CouponChoiceListener listener, CouponItem coupon) {
        this.listener = listener;
        this.coupon = coupon;
    }

    /**
     * The request blocks, so this runs off the UI thread. The answer is posted back to the view.
     */
    public final void run() {
        WeShopOrderSubmitView view = listener.submitView;
        // The coupon is stored before the request, so it stays set even when the request fails.
        WeShopOrderSubmitView.setCoupon(view, coupon);
        try {
            SubmitOrderResult result = ApiClient.repriceOrder(WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getSubmitData(view).action.actionParam);
            view.post(new SubmitOrderUpdateTask(this, result));
        } catch (Exception e) {
            // A failed request is only logged, and no update is posted to the view.
            e.printStackTrace();
        }
    }
}
