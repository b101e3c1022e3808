/*
 * Toggles my-location mode on a CListGMapView's map. Turning it off disables the location layer
 * and compass and shows the off button image. Turning it on enables both and shows the on image.
 * If location is off on the device, it then opens the system location settings; otherwise it moves
 * the camera to the last known fix.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {

    private final MapLocateClickListener listener;

    MapLocateRunnable(MapLocateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (CListGMapView.isLocating(listener.view)) {
            CListGMapView.getMap(listener.view).setMyLocationEnabled(false);
            CListGMapView.getLocateButton(listener.view).setBackgroundResource(R.drawable.locate_off);
            CListGMapView.getMap(listener.view).getUiSettings().setCompassEnabled(false);
            CListGMapView.setLocating(listener.view, false);
        } else {
            CListGMapView.getMap(listener.view).setMyLocationEnabled(true);
            CListGMapView.getLocateButton(listener.view).setBackgroundResource(R.drawable.locate_on);
            CListGMapView.getMap(listener.view).getUiSettings().setCompassEnabled(true);
            CListGMapView.setLocating(listener.view, true);
            // The locating flag is already true here, so the toggle counts as on even when the
            // user is sent to the settings screen.
            boolean gpsOpen = CListGMapView.isLocationEnabled(listener.view);
            if (!gpsOpen) {
                Intent settingsIntent = new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                listener.view.startActivity(settingsIntent);
            } else {
                // The camera moves only if a location client exists, is connected and returns a
                // last location; otherwise the map stays where it is.
                if (CListGMapView.getLocationClient(listener.view) != null) {
                    if (CListGMapView.getLocationClient(listener.view).isConnected()) {
                        // no fix may be available yet right after enabling location
                        Location lastLocation = CListGMapView.getLocationClient(listener.view).getLastLocation();
                        if (lastLocation != null) {
                            // Animates to the fix at zoom level 14, centred on its latitude and
                            // longitude.
                            CListGMapView.getMap(listener.view).animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                            new LatLng(
                                                    lastLocation.getLatitude(),
                                                    lastLocation.getLongitude()), 14f));
                        }
                    }
                }
            }
        }
    }
}
