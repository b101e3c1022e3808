package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2398887.ManageAccountActivity;

/**
 * Dialog button handler that opens account management.
 */
final class AccountDialogListener
  implements DialogInterface.OnClickListener
{
  private AccountOptionListener holder;
  
  AccountDialogListener(AccountOptionListener holder) {
    this.holder = holder;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.holder.owner.activity, ManageAccountActivity.class);
    // Sets the "isExtends" flag for the account screen.
    intent.putExtra("isExtends", true);
    this.holder.owner.activity.startActivity(intent);
  }
}
