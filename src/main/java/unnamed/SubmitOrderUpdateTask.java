package unnamed;

import cn.zhui.client2398887.view.WeShopOrderSubmitView;

/**
 * Applies a submit-order result to the order view: success updates the coupon and discount totals,
 * failure passes the status message on.
 */
final class SubmitOrderUpdateTask implements Runnable {

    private SubmitOrderTask task;
	private SubmitOrderResult result;

	SubmitOrderUpdateTask(SubmitOrderTask task, SubmitOrderResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
        // On failure only the status message is passed on, and neither the coupon block nor the
        // discount block runs.
        if (result.status.success) {
            WeShopOrderSubmitView.a(task.a.a, result);
            // The coupon count must be positive and the amount present and non-empty, because
            // parseDouble("") throws NumberFormatException.
            if ((result.couponInfo.count > 0)
                    && (result.couponInfo.coupon != null)
                    && (result.couponInfo.coupon.amount != null)
                    && (!result.couponInfo.coupon.amount.equals(""))) {
                WeShopOrderSubmitView.d(task.a.a,
                        WeShopOrderSubmitView.q(task.a.a));

                // Non-numeric amount text throws NumberFormatException out of run.
                WeShopOrderSubmitView.a(task.a.a, Double
                        .parseDouble(result.couponInfo.coupon.amount));
                WeShopOrderSubmitView.e(task.a.a,
                        WeShopOrderSubmitView.q(task.a.a));

                // The label is the prefix followed by the value rounded to two decimals. For
                // example, 12.5 is shown as "12.50".
                WeShopOrderSubmitView.t(task.a.a).setText(
                        WeShopOrderSubmitView
                        .r(task.a.a)
                        + String.format(
                                "%.2f",
                                WeShopOrderSubmitView
                                .s(task.a.a)));
            }
            // This runs independently of the coupon block, so when both apply the coupon is
            // handled first and then the discount, each rewriting the same label.
            if ((result.discountInfo != null && result.discountInfo.discount != null)
                    && (!result.discountInfo.discount.amount.equals(""))) {
                WeShopOrderSubmitView.d(task.a.a,
                        WeShopOrderSubmitView.p(task.a.a));
                WeShopOrderSubmitView.b(task.a.a,
                        Double.parseDouble(result.discountInfo.discount.amount));
                WeShopOrderSubmitView.e(task.a.a,
                        WeShopOrderSubmitView.p(task.a.a));

                WeShopOrderSubmitView.t(task.a.a).setText(
                        WeShopOrderSubmitView
                        .r(task.a.a)
                        + String.format(
                                "%.2f",
                                WeShopOrderSubmitView
                                .s(task.a.a)));
            }
        } else {
            WeShopOrderSubmitView.a(task.a.a,
                    WeShopOrderSubmitView.getActivity(task.a.a),
                    result.status.message);
        }
    }
}
