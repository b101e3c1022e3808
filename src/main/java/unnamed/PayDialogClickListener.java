/*
 * Dialog button handler that closes the dialog and then finishes the pay list screen, returning
 * the action item's uiControl value as the result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.PaylistActivity;

public final class PayDialogClickListener
  implements DialogInterface.OnClickListener
{
  private PaylistActivity activity;
  
  public PayDialogClickListener(PaylistActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    
    this.activity.setResult(activity.actionItem.uiControl);
    this.activity.finish();
  }
}
