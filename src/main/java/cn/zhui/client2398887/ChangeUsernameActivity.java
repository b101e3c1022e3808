package cn.zhui.client2398887;

import android.content.Intent;

import unnamed.ChangeUsernameView;

/**
 * Changing the user name, confirmed with the password.
 */
public class ChangeUsernameActivity extends BaseActivity {

    @Override
    protected void showView(Intent intent) {
        // Replaces the view choice of BaseActivity. The intent's extras are not read here.
        touchLayout.addView(new ChangeUsernameView(this, this));
    }
}
