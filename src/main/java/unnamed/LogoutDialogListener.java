/*
 * Confirm handler for the logout dialog. It shows the option list's progress dialog, then runs
 * LogoutRunnable on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.OptionListActivity;

final class LogoutDialogListener
  implements DialogInterface.OnClickListener
{
  final LogoutOptionListener optionListener;
  
  LogoutDialogListener(LogoutOptionListener optionListener) {
    this.optionListener = optionListener;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    OptionListActivity.getProgressDialog(this.optionListener.owner.activity).show();
    new Thread(new LogoutRunnable(this)).start();
  }
}
