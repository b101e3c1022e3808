/*
 * Runs on the map view's handler to flip location tracking; the flag is flipped first and the
 * branch then reads the new value. Turning tracking on starts the location client, configures it
 * and asks for a fix, then enables the overlay compass. Turning it off stops the client and
 * disables the compass. The locate button's background follows the new state.
 */
package unnamed;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CListMapView;

final class LocationToggleTask implements Runnable {

    private LocationToggleListener toggleListener;

    LocationToggleTask(LocationToggleListener locationToggleListener) {
        this.toggleListener = locationToggleListener;
    }

    public final void run() {
        CListMapView.setLocating(toggleListener.mapView, !CListMapView.isLocating(toggleListener.mapView));
        if (CListMapView.isLocating(toggleListener.mapView)) {
            // The isStarted checks keep start and stop from being repeated on a client already in
            // that state.
            if (!CListMapView.getLocationClient(toggleListener.mapView).isStarted()) CListMapView.getLocationClient(toggleListener.mapView).start();
            CListMapView.configureLocation(toggleListener.mapView);
            CListMapView.getLocationClient(toggleListener.mapView).requestLocation();
            CListMapView.getLocationOverlay(toggleListener.mapView).enableCompass();
            CListMapView.getLocationButton(toggleListener.mapView).setBackgroundResource(R.drawable.locate_on);
        } else {
            if (CListMapView.getLocationClient(toggleListener.mapView).isStarted()) CListMapView.getLocationClient(toggleListener.mapView).stop();
            CListMapView.getLocationOverlay(toggleListener.mapView).disableCompass();
            CListMapView.getLocationButton(toggleListener.mapView).setBackgroundResource(R.drawable.locate_off);
        }
    }
}
