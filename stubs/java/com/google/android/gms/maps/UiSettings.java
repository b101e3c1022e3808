package com.google.android.gms.maps;

/** Stand-in for Google Maps' controls. */
public final class UiSettings {
    private boolean compass;

    public void setCompassEnabled(boolean compass) {
        this.compass = compass;
    }

    public boolean isCompassEnabled() {
        return compass;
    }
}
