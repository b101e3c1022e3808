package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push service, which can't be had here: a service that starts and stops and
 * receives nothing.
 */
public class TuisongService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
