/*
 * Applies one OrderCountResult to the user page on the Handler's thread. It hides the loading view
 * and then sets five badges: unpaid, unshipped, shipped, finished and refund. A count above zero
 * shows its badge with the number as text; a count of zero or less hides the badge.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable {
    /**
     * The task is kept only to reach its userInfoView.
     */
    private OrderCountTask task;
    private OrderCountResult result;

    OrderCountUpdater(OrderCountTask orderCountTask, OrderCountResult orderCountResult) {
        this.task = orderCountTask;
        this.result = orderCountResult;
    }

    @Override
    public final void run() {
        // The loading view is hidden first, so it disappears even when
        // every count is zero.
        WeShopUserInfoView.getLoadingView(this.task.userInfoView).setVisibility(View.GONE);
        if (this.result.unpaidCount > 0) {
            WeShopUserInfoView.getUnpaidBadge(this.task.userInfoView).setVisibility(View.VISIBLE);
            // Concatenating with "" turns the count into decimal text, e.g. 3 becomes "3"; there
            // is no cap, so 120 shows as "120".
            WeShopUserInfoView.getUnpaidBadge(this.task.userInfoView).setText("" + this.result.unpaidCount);
        } else {
            WeShopUserInfoView.getUnpaidBadge(this.task.userInfoView).setVisibility(View.GONE);
        }
        if (this.result.unshippedCount > 0) {
            WeShopUserInfoView.getUnshippedBadge(this.task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getUnshippedBadge(this.task.userInfoView).setText("" + this.result.unshippedCount);
        } else {
            WeShopUserInfoView.getUnshippedBadge(this.task.userInfoView).setVisibility(View.GONE);
        }
        if (this.result.shippedCount > 0) {
            WeShopUserInfoView.getShippedBadge(this.task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getShippedBadge(this.task.userInfoView).setText("" + this.result.shippedCount);
        } else {
            WeShopUserInfoView.getShippedBadge(this.task.userInfoView).setVisibility(View.GONE);
        }
        if (this.result.finishedCount > 0) {
            WeShopUserInfoView.getFinishedBadge(this.task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFinishedBadge(this.task.userInfoView).setText("" + this.result.finishedCount);
        } else {
            WeShopUserInfoView.getFinishedBadge(this.task.userInfoView).setVisibility(View.GONE);
        }
        if (this.result.refundCount > 0) {
            WeShopUserInfoView.getRefundBadge(this.task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getRefundBadge(this.task.userInfoView).setText("" + this.result.refundCount);
            // The refund badge is the last one handled, so returning here skips only its hide
            // step.
            return;
        }
        // Reached when refundCount is zero or less.
        WeShopUserInfoView.getRefundBadge(this.task.userInfoView).setVisibility(View.GONE);
    }
}
