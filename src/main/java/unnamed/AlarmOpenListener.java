package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2398887.AlarmAlert;
import cn.zhui.client2398887.main;

/**
 * The dialog button handler that opens the main activity for the tracked item in the alarm, then
 * closes the alert.
 */
public final class AlarmOpenListener
  implements DialogInterface.OnClickListener
{
  private AlarmAlert alert;
  private AlarmInfo alarmInfo;

  public AlarmOpenListener(AlarmAlert paramAlarmAlert, AlarmInfo paramAlarmInfo)
  {
    this.alert = paramAlarmAlert;
    this.alarmInfo = paramAlarmInfo;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(this.alert, main.class);
    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
    localIntent.addFlags(268435456);
    // The main activity reads these keys, so their names and types (int, int, long, String, int,
    // int) must stay in step with that side.
    Bundle localBundle = new Bundle();
    localBundle.putInt("SCID", alarmInfo.scid);
    localBundle.putInt("SoftID", alarmInfo.softId);
    localBundle.putLong("NewLastID", alarmInfo.newLastId);
    localBundle.putString("NewContent", alarmInfo.newContent);
    localBundle.putInt("ZhuiType", alarmInfo.targetType);
    localBundle.putInt("ZhuiID", alarmInfo.targetId);
    localIntent.putExtras(localBundle);
    alert.startActivity(localIntent);
    // The alert is finished only after the start request, so it does not remain behind the main
    // screen.
    alert.finish();
  }
}
