/*
 * A dialog button handler that closes the alarm alert activity when pressed, whichever dialog or
 * button fired it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.AlarmAlert;

public final class AlarmDismissListener
  implements DialogInterface.OnClickListener
{
  private AlarmAlert alert;

  public AlarmDismissListener(AlarmAlert alert)
  {
    this.alert = alert;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.alert.finish();
  }
}
