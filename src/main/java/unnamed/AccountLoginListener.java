/*
 * Login button of the account dialog: starts LoginActivity with the extra isExtends set to true,
 * then finishes the activity that showed the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2398887.LoginActivity;

/**
 * 登录按钮
 *
 */
final class AccountLoginListener
  implements DialogInterface.OnClickListener
{
  private AccountClickListener parent;

  AccountLoginListener(AccountClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(this.parent.owner.activity, LoginActivity.class);
    intent.putExtra("isExtends", true);
    this.parent.owner.activity.startActivity(intent);
    this.parent.owner.activity.finish();
  }
}
