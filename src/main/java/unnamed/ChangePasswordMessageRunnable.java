/*
 * Shows the given server message as a short toast on the activity reached through
 * runnable.owner.owner. It must run on a thread with a Looper, such as the UI thread, for the
 * toast to appear.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordMessageRunnable implements Runnable {
    private ChangePasswordRunnable runnable;
    private String message;

    ChangePasswordMessageRunnable(ChangePasswordRunnable runnable, String message) {
        this.runnable = runnable;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(runnable.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}
