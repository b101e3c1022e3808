/*
 * Applies a submit-order reply to the submit view. A successful reply is stored and then can swap
 * in a new coupon amount and a new discount amount, each time rewriting the total label. A failed
 * reply only shows its status message.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopOrderSubmitView;

final class SubmitOrderUpdateTask implements Runnable {

    private SubmitOrderTask task;
	private SubmitOrderResult result;

	SubmitOrderUpdateTask(SubmitOrderTask task, SubmitOrderResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
        if (result.status.success) {
            WeShopOrderSubmitView.setResult(task.listener.submitView, result);
            // A coupon is applied only when the count is positive and the coupon carries a
            // non-empty amount; a non-numeric amount makes Double.parseDouble throw
            // NumberFormatException.
            if ((result.couponInfo.count > 0)
                    && (result.couponInfo.coupon != null)
                    && (result.couponInfo.coupon.amount != null)
                    && (!result.couponInfo.coupon.amount.equals(""))) {
                // The coupon amount is read for addAdjustment before setCouponAmount stores the
                // parsed value, and read again after it for subtractAdjustment, so this order must
                // be kept.
                WeShopOrderSubmitView.addAdjustment(task.listener.submitView,
                        WeShopOrderSubmitView.getCouponAmount(task.listener.submitView));

                WeShopOrderSubmitView.setCouponAmount(task.listener.submitView, Double
                        .parseDouble(result.couponInfo.coupon.amount));
                WeShopOrderSubmitView.subtractAdjustment(task.listener.submitView,
                        WeShopOrderSubmitView.getCouponAmount(task.listener.submitView));

                // The total is shown after the price prefix with two decimals, so a total of 37.5
                // reads as the prefix followed by 37.50.
                WeShopOrderSubmitView.getTotalView(task.listener.submitView).setText(
                        WeShopOrderSubmitView.getPricePrefix(task.listener.submitView)
                        + String.format(
                                "%.2f",
                                WeShopOrderSubmitView.getTotal(task.listener.submitView)));
            }
            // Unlike the coupon, the discount needs no count and is applied whenever a discount
            // object with a non-empty amount is present.
            if ((result.discountInfo != null && result.discountInfo.discount != null)
                    && (!result.discountInfo.discount.amount.equals(""))) {
                // Same order as for the coupon: the discount amount is read for addAdjustment
                // before it is replaced, and again after it for subtractAdjustment.
                WeShopOrderSubmitView.addAdjustment(task.listener.submitView,
                        WeShopOrderSubmitView.getDiscountAmount(task.listener.submitView));
                WeShopOrderSubmitView.setDiscountAmount(task.listener.submitView,
                        Double.parseDouble(result.discountInfo.discount.amount));
                WeShopOrderSubmitView.subtractAdjustment(task.listener.submitView,
                        WeShopOrderSubmitView.getDiscountAmount(task.listener.submitView));

                WeShopOrderSubmitView.getTotalView(task.listener.submitView).setText(
                        WeShopOrderSubmitView.getPricePrefix(task.listener.submitView)
                        + String.format(
                                "%.2f",
                                WeShopOrderSubmitView.getTotal(task.listener.submitView)));
            }
        } else {
            // On failure neither amount nor the total label is touched; only the reply's status
            // message is shown.
            WeShopOrderSubmitView.showMessage(task.listener.submitView,
                    WeShopOrderSubmitView.getActivity(task.listener.submitView),
                    result.status.message);
        }
    }
}
