package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2398887.LoginActivity;

/**
 * 登录按钮
 *
 */
final class LoginClickListener2
  implements DialogInterface.OnClickListener
{
  private AccountClickListener parent;

  LoginClickListener2(AccountClickListener paramAccountClickListener)
  {
    this.parent = paramAccountClickListener;
  }

  /**
   * This opens login with isExtends set and finishes the current screen, so going back does not
   * return to it.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.parent.owner.activity, LoginActivity.class);
    localIntent.putExtra("isExtends", true);
    this.parent.owner.activity.startActivity(localIntent);
    this.parent.owner.activity.finish();
  }
}
