/*
 * Shows the status message from the server's update answer as a short toast in the activity that
 * owns the update option.
 */
package unnamed;

import android.widget.Toast;

/**
 * No newer version: the server's word on it.
 */
final class UpdateFailedRunnable implements Runnable {
    private UpdateCheckRunnable runnable;
    private UpdateResponse response;

    UpdateFailedRunnable(UpdateCheckRunnable runnable, UpdateResponse response) {
        this.runnable = runnable;
        this.response = response;
    }

    public final void run() {
        Toast.makeText(runnable.optionListener.owner.activity, response.status.message, Toast.LENGTH_SHORT).show();
    }
}
