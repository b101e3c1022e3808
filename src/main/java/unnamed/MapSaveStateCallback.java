package unnamed;

import android.os.Bundle;

import cn.zhui.client2398887.view.CListMapView;

/**
 * Invoked when the map view object saves its current state to a bundle.
 */
public final class MapSaveStateCallback implements SaveStateCallback {

    /**
     * Constructs a MapSaveStateCallback from its map view.
     * @param mapView the map view that this callback is associated with.
     */
    public MapSaveStateCallback(CListMapView mapView) {
    }

    /**
     * Invoked when the map view receives a bundle instance to save its current state.
     * @param outState the output bundle.
     */
    @Override
    public final void saveState(Bundle outState) {
        // Uses the static map view, like the resume callback; the constructor argument is ignored.
        CListMapView.getMapView().onSaveInstanceState(outState);
    }
}
