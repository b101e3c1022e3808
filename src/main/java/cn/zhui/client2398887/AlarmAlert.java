/*
 * Shows the found content's text in a dialog that the back key cannot cancel, so the user must
 * choose Open, whose listener gets the alarm info, or Dismiss.
 */
package cn.zhui.client2398887;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/**
 * The alarm for new content found in the background: Open goes to it, Dismiss closes.
 */
public class AlarmAlert extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The info arrives under the key that CheckNewService uses when it starts this activity.
        AlarmInfo info = (AlarmInfo) getIntent().getSerializableExtra("AlarmInfo");
        new AlertDialog.Builder(this).setIcon(R.drawable.alert).setTitle(R.string.app_name).setMessage(info.newContent).setCancelable(false)
                .setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, info)).setNegativeButton(R.string.alarm_dismiss, new AlarmDismissListener(this)).show();
    }
}
