package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map view: it draws no map. It keeps its camera, overlays and
 * child views, and turns a tap into a point (the centre in the middle, 2^zoom * 256 pixels round
 * the world) that it hands to the marker there, or to each layer as a tap on the map.
 */
public class MapView extends FrameLayout {
    private final MapController controller = new MapController();
    private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();

    public MapView(Context context) {
        super(context);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return controller.center;
    }

    public void setBuiltInZoomControls(boolean on) {
    }

    public void refresh() {
        invalidate();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle state) {
        state.putInt("map_zoom", controller.zoom);
    }

    public void onRestoreInstanceState(Bundle state) {
        controller.zoom = state.getInt("map_zoom", controller.zoom);
    }

    public void destroy() {
        overlays.clear();
    }

    private double pixelsPerMicroDegree() {
        // Latitude scales like longitude, with no Mercator stretch as on the real map; zoom 12
        // gives about 343 microdegrees a pixel.
        return Math.pow(2, controller.zoom) * 256 / 360e6;
    }

    /** The point under a place on the view. */
    public GeoPoint fromPixels(float x, float y) {
        double scale = pixelsPerMicroDegree();
        return new GeoPoint(controller.center.getLatitudeE6() - (int) ((y - getHeight() / 2f) / scale), controller.center.getLongitudeE6() + (int) ((x - getWidth() / 2f) / scale));
    }

    /** The place on the view of a point. */
    public float[] toPixels(GeoPoint point) {
        double scale = pixelsPerMicroDegree();
        return new float[] {(float) (getWidth() / 2f + (point.getLongitudeE6() - controller.center.getLongitudeE6()) * scale),
                (float) (getHeight() / 2f - (point.getLatitudeE6() - controller.center.getLatitudeE6()) * scale)};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, so dragging never pans the map as the real view does.
        if (event.getAction() != MotionEvent.ACTION_UP || !controller.clickable) return true;
        for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
            if (!(overlay instanceof ItemizedOverlay)) continue;
            ItemizedOverlay<?> markers = (ItemizedOverlay<?>) overlay;
            for (int i = 0; i < markers.size(); i++) {
                float[] place = toPixels(markers.getItem(i).getPoint());
                if (Math.abs(place[0] - event.getX()) < 24 && Math.abs(place[1] - event.getY()) < 24) {
                    markers.onTap(i);
                    return true;
                }
            }
            markers.onTap(fromPixels(event.getX(), event.getY()), this);
        }
        return true;
    }

    /** Where a child view stands: at a point of the map, or as the view's own layout puts it. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public GeoPoint point;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height);
            this.point = point;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof LayoutParams && ((LayoutParams) params).point != null) {
                float[] place = toPixels(((LayoutParams) params).point);
                child.layout((int) place[0] - child.getMeasuredWidth() / 2, (int) place[1] - child.getMeasuredHeight(), (int) place[0] + child.getMeasuredWidth() / 2, (int) place[1]);
            }
        }
    }
}
