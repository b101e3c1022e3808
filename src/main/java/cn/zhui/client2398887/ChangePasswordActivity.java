/*
 * Puts a ChangePasswordView into the base page's touch layout. getHandler exposes a Handler made
 * on the main thread, so work posted through it runs there.
 */
package cn.zhui.client2398887;

import android.content.Intent;
import android.os.Handler;

import unnamed.ChangePasswordView;

/**
 * Changing the password: the old one must match.
 */
public class ChangePasswordActivity extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    protected void showView(Intent intent) {
        touchLayout.addView(new ChangePasswordView(this, this));
    }

    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }
}
