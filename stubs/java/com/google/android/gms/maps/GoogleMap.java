package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps' map: it draws nothing and keeps its camera and my-location layer. */
public final class GoogleMap {
    private final UiSettings settings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocation;

    public UiSettings getUiSettings() {
        return settings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocation;
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once; Google Maps animates, so its position changes gradually.
        camera = update.position;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
