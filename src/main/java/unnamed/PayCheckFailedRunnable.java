package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;

/**
 * The server has not seen the payment: the question closes and says so.
 */
final class PayCheckFailedRunnable implements Runnable {
    private PayCheckTask task;

    PayCheckFailedRunnable(PayCheckTask task) {
        this.task = task;
    }

    public final void run() {
        // The task's dialog closes first, then a long not-paid toast shows on its activity.
        task.dialog.dismiss();
        Toast.makeText(task.parent.activity, R.string.pay_not_paid, Toast.LENGTH_LONG).show();
    }
}
