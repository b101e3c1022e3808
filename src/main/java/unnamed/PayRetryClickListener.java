package unnamed;

import android.content.DialogInterface;

/**
 * Retry on the missing plug-in question: fetches the order again and starts the payment again.
 */
final class PayRetryClickListener implements DialogInterface.OnClickListener {
    private PayOrderTask task;

    PayRetryClickListener(PayOrderTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // A retry always uses pay type 2 with the activity's own actionItem, and the activity as
        // context.
        new PayOrderTask(task.activity, task.activity.actionItem, task.activity, 2).execute();
    }
}
