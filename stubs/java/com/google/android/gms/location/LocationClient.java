package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

/**
 * Stand-in for Google Play services' location client: there is no device to locate, so its last
 * fix is the place that the app's "stand_in_location" setting names ("latitude,longitude").
 */
public class LocationClient {
    private final Context context;
    private boolean connected;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Never null and ignores connected, unlike Play services.
     */
    public Location getLastLocation() {
        int id = context.getResources().getIdentifier("stand_in_location", "string", context.getPackageName());
        String[] place = context.getString(id).split(",");
        Location location = new Location("stand-in");
        location.setLatitude(Double.parseDouble(place[0]));
        location.setLongitude(Double.parseDouble(place[1]));
        return location;
    }
}
