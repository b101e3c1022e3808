package unnamed;

import android.app.AlertDialog;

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
            // Shows the error message with a retry button and a button that finishes the activity;
            // a failure to show the dialog is ignored.
            new AlertDialog.Builder(task.gridView.getActivity(task.gridView)).setIcon(2130837672).setTitle(
                    2131165224).setMessage(error.getMessage()).setPositiveButton(
                    2131165223, new RetryClickListener(this)).setNegativeButton(
                    2131165225, new FinishClickListener3(this)).show();
        } catch (Exception ex2) {

        }
    }
}
