/*
 * Shows a short load_error toast on the activity reached through runnable.owner.owner. The text is
 * the same whatever exception is passed in.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;

final class ChangePasswordErrorRunnable implements Runnable {
    private ChangePasswordRunnable runnable;

    ChangePasswordErrorRunnable(ChangePasswordRunnable runnable, Exception error) {
        this.runnable = runnable;
    }

    public final void run() {
        Toast.makeText(runnable.owner.owner.activity, R.string.load_error, Toast.LENGTH_SHORT).show();
    }
}
