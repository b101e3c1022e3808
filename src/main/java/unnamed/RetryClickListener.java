/*
 * Retry handler for the load-error dialog: it shows the grid's progress dialog again and reruns
 * the grid's load task on a new thread, off the thread delivering the click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.CListGridView;

final class RetryClickListener implements DialogInterface.OnClickListener {

    private ErrorDialogTask task;

    RetryClickListener(ErrorDialogTask errorDialogTask) {
        this.task = errorDialogTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getProgressDialog(task.task.gridView).show();
        new Thread(CListGridView.getLoadTask(task.task.gridView)).start();
    }
}
