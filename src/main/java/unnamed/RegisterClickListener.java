package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2398887.RegActivity;

final class RegisterClickListener
  implements DialogInterface.OnClickListener
{
  private AccountClickListener parent;

  RegisterClickListener(AccountClickListener paramAccountClickListener)
  {
    this.parent = paramAccountClickListener;
  }

  /**
   * This opens registration with isExtends set and closes the current screen, so going back skips
   * it.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.parent.owner.activity, RegActivity.class);
    localIntent.putExtra("isExtends", true);
    this.parent.owner.activity.startActivity(localIntent);
    this.parent.owner.activity.finish();
  }
}
