/*
 * Builds a vertical layout with a name line and an account button, deciding logged in or out by
 * whether AppConfig.loginStr is empty. The button's clicks go to AccountClickListener with the
 * activity and that login string.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.UserInfoActivity;

/**
 * The user's own screen: who is logged in, and the account button (log out, or log in and
 * register).
 */
public final class AccountOwner extends LinearLayout {
    final UserInfoActivity activity;

    public AccountOwner(UserInfoActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // The stored name, or empty when absent; it is shown only when loginStr is non-empty.
        String user = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        TextView name = new TextView(activity);
        name.setText(AppConfig.loginStr.equals("") ? activity.getString(R.string.user_not_logged_in) : user);
        addView(name);
        Button account = new Button(activity);
        account.setText(AppConfig.loginStr.equals("") ? R.string.menu_login : R.string.user_logout);
        account.setOnClickListener(new AccountClickListener(this, activity, AppConfig.loginStr));
        addView(account);
    }
}
