/*
 * Dialog button handler that opens ManageAccountActivity with the boolean extra "isExtends" set to
 * true. It reaches the owning activity through the option listener and uses it both as the
 * Intent's context and as the starter, so the new screen opens on top of it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2398887.ManageAccountActivity;

final class AccountDialogListener
  implements DialogInterface.OnClickListener
{
  private AccountOptionListener optionListener;
  
  AccountDialogListener(AccountOptionListener optionListener) {
    this.optionListener = optionListener;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.optionListener.owner.activity, ManageAccountActivity.class);
    intent.putExtra("isExtends", true);
    this.optionListener.owner.activity.startActivity(intent);
  }
}
