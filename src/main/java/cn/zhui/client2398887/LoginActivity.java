package cn.zhui.client2398887;

import android.content.Intent;
import android.os.Handler;

import unnamed.LoginView;

/**
 * Logging in with user name and password; a success keeps the login token.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Made with the activity on the main thread, so anything posted to it runs there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void showView(Intent intent) {
        touchLayout.addView(new LoginView(this, this));
    }

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }
}
