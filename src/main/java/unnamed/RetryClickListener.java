package unnamed;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {

    private ErrorDialogTask task;

    RetryClickListener(ErrorDialogTask errorDialogTask) {
        this.task = errorDialogTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Retry shows the progress dialog again and reruns the same load task on a new thread.
        task.task.gridView.getProgressDialog(task.task.gridView).show();
        new Thread(task.task.gridView.getLoadTask(task.task.gridView)).start();
    }
}
