package unnamed;

import android.content.DialogInterface;

/**
 * Retry on the missing plug-in question: fetches the order again and starts the payment again.
 */
final class PayRetryClickListener implements DialogInterface.OnClickListener {
    private PayTask2 task;

    PayRetryClickListener(PayTask2 task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new PayTask2(task.activity, task.activity.actionItem, task.activity, 2).execute();
    }
}
