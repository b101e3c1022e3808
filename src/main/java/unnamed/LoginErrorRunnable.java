/*
 * Shows the generic load error as a short toast on the activity reached through the login
 * runnable's owners; the exception it is given is not kept.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;

final class LoginErrorRunnable implements Runnable {
    private LoginRunnable runnable;

    LoginErrorRunnable(LoginRunnable runnable, Exception error) {
        this.runnable = runnable;
    }

    public final void run() {
        Toast.makeText(runnable.owner.owner.activity, R.string.load_error, Toast.LENGTH_SHORT).show();
    }
}
