package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's layer of markers: it keeps them, and the map view hands it
 * the taps on them (by index) and on the map (by point).
 */
public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final ArrayList<Item> items = new ArrayList<Item>();

    /**
     * Marker and view are ignored; nothing is drawn.
     */
    public ItemizedOverlay(Drawable marker, MapView mapView) {
    }

    public void addItem(List<Item> added) {
        items.addAll(added);
    }

    public int size() {
        return items.size();
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    protected boolean onTap(int index) {
        return false;
    }

    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }
}
