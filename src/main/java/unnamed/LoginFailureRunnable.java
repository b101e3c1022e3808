/*
 * Shows the server's refusal message from a login reply as a short toast on the activity reached
 * through the login runnable's owners.
 */
package unnamed;

import android.widget.Toast;

final class LoginFailureRunnable implements Runnable {
    private LoginRunnable runnable;
    private LoginResponse reply;

    LoginFailureRunnable(LoginRunnable runnable, LoginResponse reply) {
        this.runnable = runnable;
        this.reply = reply;
    }

    public final void run() {
        Toast.makeText(runnable.owner.owner.activity, reply.body.message, Toast.LENGTH_SHORT).show();
    }
}
