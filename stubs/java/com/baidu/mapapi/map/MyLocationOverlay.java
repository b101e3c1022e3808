package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's layer that shows one's own position and compass; it draws nothing. */
public class MyLocationOverlay extends Overlay {
    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
    }

    public void enableCompass() {
    }

    public void disableCompass() {
    }
}
