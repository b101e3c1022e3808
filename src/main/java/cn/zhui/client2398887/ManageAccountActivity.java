package cn.zhui.client2398887;

import android.content.Intent;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * Managing the account: change user name or password, log in again, or see the user info.
 */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void showView(Intent intent) {
        // The whole page is the account view.
        touchLayout.addView(new ManageAccountView(this, this));
    }
}
