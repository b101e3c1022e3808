package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu location SDK's client: there is no device to locate, so a request hands
 * its listeners the place that the app's "stand_in_location" setting names ("latitude,longitude").
 */
public class LocationClient {
    private final Context context;
    private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Options are ignored here, so a scan span never brings periodic fixes as it does in the real
     * SDK.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) return 1;
        int id = context.getResources().getIdentifier("stand_in_location", "string", context.getPackageName());
        String[] place = context.getString(id).split(",");
        final BDLocation location = new BDLocation(Double.parseDouble(place[0]), Double.parseDouble(place[1]));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) listener.onReceiveLocation(location);
            }
        });
        return 0;
    }
}
