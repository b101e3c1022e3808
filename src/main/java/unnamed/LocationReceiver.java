package unnamed;

import cn.zhui.client2398887.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationReceiver implements BDLocationListener {

    /**
     * The map view that the receiver will operate on.
     */
    private CListMapView mapView;

    /**
     * Constructs a LocationReceiver object from its map view.
     * @param mapView The map view object that the location receiver will modify when a new location is received.
     */
    public LocationReceiver(CListMapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Invoked when the map view recieves a new location (that is not a POI).
     */
    public final void onReceiveLocation(BDLocation location) {
        // A null location is ignored.
        if (location != null) {
            CListMapView.getLocationData(mapView).latitude = location.getLatitude();
            CListMapView.getLocationData(mapView).longitude = location.getLongitude();
            CListMapView.getLocationData(mapView).accuracy = location.getRadius();
            CListMapView.getLocationData(mapView).direction = location.getDerect();
            // The overlay gets the updated data, and the map is redrawn before it animates.
            CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
            CListMapView.getMapView().refresh();
            // Coordinates are scaled by 1E6 to integer form; the animation posts message 1 to the
            // view's handler when done.
            CListMapView.getMapController(mapView).animateTo(new GeoPoint((int) (CListMapView.getLocationData(mapView).latitude * 1E6), (int) (CListMapView.getLocationData(mapView).longitude * 1E6)), CListMapView.getHandler(mapView).obtainMessage(1));
        }
    }

    /**
     * Invoked when a POI is received.
     */
    public final void onReceivePoi(BDLocation location) {
        // Currently not used
    }
}
