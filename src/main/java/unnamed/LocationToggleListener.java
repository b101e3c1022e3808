package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CListMapView;

/**
 * Invoked when the location button is clicked to switch location tracking on or off.
 */
public final class LocationToggleListener implements View.OnClickListener {

    /**
     * The map view object that the user will toggle location.
     */
    final CListMapView mapView;

    /**
     * Constructs a new toggle listener from its map view
     * @param mapView the map view that the toggle will operate on.
     */
    public LocationToggleListener(CListMapView mapView) {
        this.mapView = mapView;
    }

    public final void onClick(View v) {
        // The toggle is posted to the handler rather than run inside the click.
        CListMapView.getHandler(mapView).post(new LocationToggleTask(this));
    }
}
