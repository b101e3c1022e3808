package unnamed;

import cn.zhui.client2398887.view.CListMapView;

public final class MapDestroyCallback implements DestroyCallback {

    /**
     * The map view that this callback is associated with.
     */
    private CListMapView mapView;

    public MapDestroyCallback(CListMapView listMapView) {
        this.mapView = listMapView;
    }

    /**
     * Called when the map view is destroyed.
     */
    @Override
    public final void onDestroy() {
        // The location client may be null if location was never set up, so it is stopped only when
        // present, and before the map is destroyed.
        if (CListMapView.getLocationClient(mapView) != null) CListMapView.getLocationClient(mapView).stop();
        CListMapView.getMapView().destroy();
    }
}
