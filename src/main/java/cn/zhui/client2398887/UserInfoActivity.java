package cn.zhui.client2398887;

import android.content.Intent;

import unnamed.AccountOwner;

/**
 * The user's info, with the account button.
 */
public class UserInfoActivity extends BaseActivity {
    @Override
    protected void showView(Intent intent) {
        // The page's whole content is the AccountOwner view.
        touchLayout.addView(new AccountOwner(this));
    }
}
