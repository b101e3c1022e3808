package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2398887.UserInfoActivity;

final class AccountClickListener
  implements View.OnClickListener
{
  /**
   * An empty string means logged out, any other value means logged in; the value must not be null.
   */
  private String loginString;
  /**
   * Package-visible so the dialog button listeners can reach the activity.
   */
  final AccountOwner owner;

  AccountClickListener(AccountOwner accountOwner, UserInfoActivity userInfoActivity, String loginString)
  {
    this.owner = accountOwner;
    this.loginString = loginString;
  }

  public final void onClick(View v)
  {
    // When logged in, this asks to confirm logout; otherwise it offers login, register or cancel.
    if (!this.loginString.equals(""))
    { //已登录
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new LogoutConfirmListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this));
        confirmDialog.show();
    }else{
        //注册/登录对话框
        AlertDialog.Builder loginDialog = new AlertDialog.Builder(this.owner.activity).setIcon(2130837672)
                .setTitle(2131165224)
                .setMessage(this.owner.activity.getString(2131165727))
                .setPositiveButton(2131165228, new LoginClickListener2(this))
                .setNeutralButton(2131165267, new RegisterClickListener(this))
                .setNegativeButton(2131165268, new RegisterCancelListener(this));
        loginDialog.show();
      }
  }
}
