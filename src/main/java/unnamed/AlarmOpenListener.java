/*
 * A dialog button handler that opens the main activity with one alarm's details and then closes
 * the alert. The six alarm fields travel in a bundle under fixed keys, from SCID to ZhuiID.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2398887.AlarmAlert;
import cn.zhui.client2398887.main;

public final class AlarmOpenListener
  implements DialogInterface.OnClickListener
{
  private AlarmAlert alert;
  private AlarmInfo alarmInfo;

  public AlarmOpenListener(AlarmAlert alert, AlarmInfo alarmInfo)
  {
    this.alert = alert;
    this.alarmInfo = alarmInfo;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.alert, main.class);
    // The alert is started with an Activity context, but NEW_TASK makes main launch into its own
    // task rather than the alert's.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Bundle bundle = new Bundle();
    bundle.putInt("SCID", alarmInfo.scid);
    bundle.putInt("SoftID", alarmInfo.softId);
    bundle.putLong("NewLastID", alarmInfo.newLastId);
    bundle.putString("NewContent", alarmInfo.newContent);
    bundle.putInt("ZhuiType", alarmInfo.targetType);
    bundle.putInt("ZhuiID", alarmInfo.targetId);
    intent.putExtras(bundle);
    alert.startActivity(intent);
    // Finishing after the start takes the alert off the back stack, so Back does not return to it.
    alert.finish();
  }
}
