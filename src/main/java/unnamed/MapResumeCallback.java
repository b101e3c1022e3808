package unnamed;

import cn.zhui.client2398887.view.CListMapView;

/**
 * Invoked when the map view has been resumed (e.g. from the onResume method for the activity).
 */
public final class MapResumeCallback implements Loadable {

    /**
     * Constructs a MapResumeCallback from its map view.
     * @param mapView the map view that this callback is associated with.
     */
    public MapResumeCallback(CListMapView mapView) {
    }

    /**
     * Called when the map view object is resumed.
     */
    @Override
    public final void load() {
        // Passes the lifecycle call to the static map view; the constructor argument is not kept.
        CListMapView.getMapView().onResume();
    }
}
