/*
 * Shows an account dialog on click, chosen by the login string captured at construction. A
 * non-empty string asks the user to confirm logout. An empty one offers login, register or cancel.
 * Each button hands off to its own listener, which reaches the activity through owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.UserInfoActivity;

final class AccountClickListener
  implements View.OnClickListener
{
  /**
   * Fixed at construction, so the dialog follows the login state as it was when this listener was
   * made.
   */
  private String loginString;
  final AccountOwner owner;

  AccountClickListener(AccountOwner accountOwner, UserInfoActivity userInfoActivity, String loginString)
  {
    this.owner = accountOwner;
    this.loginString = loginString;
  }

  public final void onClick(View v)
  {
    if (!this.loginString.equals(""))
    { //已登录
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.logout_confirm).setPositiveButton(R.string.title_action_ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.title_action_cancel, new LogoutCancelListener(this));
        confirmDialog.show();
    }else{
        //注册/登录对话框
        AlertDialog.Builder loginDialog = new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.alert)
                .setTitle(R.string.title_tip)
                .setMessage(this.owner.activity.getString(R.string.login_needed))
                .setPositiveButton(R.string.menu_login_button, new AccountLoginListener(this))
                .setNeutralButton(R.string.menu_register_button, new RegisterClickListener(this))
                .setNegativeButton(R.string.menu_cancel_button, new RegisterCancelListener(this));
        loginDialog.show();
      }
  }
}
