/*
 * Handler-posted task that shows an alert carrying the failed request's exception message. The
 * alert has a Retry button (RetryClickListener) and a Close button (GridErrorExitListener), and
 * both listeners reach the grid view through this task's load task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CListGridView;

/**
 * Invoked when a request to the API fails.
 */
final class ErrorDialogTask implements Runnable {

    final DataLoadTask task;

    /**
     * The exception raised when the request failed.
     */
    private Exception error;

    ErrorDialogTask(DataLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        try {
            // Any exception while building or showing the dialog is caught and dropped, so it
            // never reaches the handler.
            new AlertDialog.Builder(CListGridView.getActivity(task.gridView)).setIcon(R.drawable.alert).setTitle(
                    R.string.title_tip).setMessage(error.getMessage()).setPositiveButton(
                    R.string.title_action_retry, new RetryClickListener(this)).setNegativeButton(
                    R.string.title_action_close, new GridErrorExitListener(this)).show();
        } catch (Exception e) {

        }
    }
}
