package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu map SDK's camera: where the map is centred and how close. */
public class MapController {
    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;
    boolean clickable;

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setCenter(GeoPoint center) {
        this.center = center;
    }

    public void enableClick(boolean clickable) {
        this.clickable = clickable;
    }

    /** Moves to the point at once, then sends the message that the move is done. */
    public void animateTo(GeoPoint point, Message done) {
        center = point;
        if (done != null) done.sendToTarget();
    }
}
