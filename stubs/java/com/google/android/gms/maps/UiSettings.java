package com.google.android.gms.maps;

/** Stand-in for Google Maps' controls; it draws none. */
public final class UiSettings {
    public void setCompassEnabled(boolean compass) {
    }
}
