/*
 * Register button of the account dialog: starts RegActivity with the extra isExtends set to true,
 * then finishes the activity that showed the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2398887.RegActivity;

final class RegisterClickListener
  implements DialogInterface.OnClickListener
{
  private AccountClickListener parent;

  RegisterClickListener(AccountClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(this.parent.owner.activity, RegActivity.class);
    intent.putExtra("isExtends", true);
    this.parent.owner.activity.startActivity(intent);
    this.parent.owner.activity.finish();
  }
}
