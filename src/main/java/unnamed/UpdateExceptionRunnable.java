/*
 * Shows the short load-error toast in the owning settings activity when the update check fails
 * with an exception.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;

final class UpdateExceptionRunnable implements Runnable {
    private UpdateCheckRunnable runnable;

    UpdateExceptionRunnable(UpdateCheckRunnable runnable, Exception error) {
        this.runnable = runnable;
    }

    public final void run() {
        Toast.makeText(runnable.optionListener.owner.activity, R.string.load_error, Toast.LENGTH_SHORT).show();
    }
}
