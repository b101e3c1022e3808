/*
 * A sticky service keeps one check runnable on a main-thread handler and reposts it after each
 * run. When the current hour is within the set hours, a new thread asks the server for content
 * past the stored NewLastID. A non-null reply saves its new last ID, vibrates if that setting is
 * on, and opens AlarmAlert with the info.
 */
package cn.zhui.client2398887;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

import java.util.Calendar;

import unnamed.AlarmInfo;
import unnamed.ApiClient;

/**
 * Asks the server for new content every interval (minutes) between the start and end hours of
 * the settings, and raises the alarm when there is some.
 */
public class CheckNewService extends Service {
    private final Handler handler = new Handler();
    private final Runnable check = new Runnable() {
        public void run() {
            final SharedPreferences settings = getSharedPreferences("cn.zhui.client2398887_preferences", MODE_PRIVATE);
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // With start 8 and end 22, checks run from 08:00 through 21:59. The defaults of 0 and
            // 24 cover the whole day.
            if (hour >= Integer.parseInt(settings.getString("starttime", "0")) && hour < Integer.parseInt(settings.getString("endtime", "24"))) {
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            AlarmInfo info = ApiClient.checkNew(CheckNewService.this, settings.getLong("NewLastID", 0));
                            if (info == null) return;
                            settings.edit().putLong("NewLastID", info.newLastId).commit();
                            if (settings.getBoolean("vibrate", false)) ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
                            // NEW_TASK is required because a service has no task to start an
                            // activity in.
                            startActivity(new Intent(CheckNewService.this, AlarmAlert.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("AlarmInfo", info));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
            // Reposted whether or not the hour matched. The default of 30 minutes waits 30 * 60000
            // = 1,800,000 ms.
            handler.postDelayed(this, Integer.parseInt(settings.getString("interval", "30")) * 60000L);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first makes repeated start commands restart the one chain instead of adding
        // another.
        handler.removeCallbacks(check);
        handler.post(check);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
