package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Representation of the tasks to run when the Baidu API map view initializes.
 */
public final class MapSetupTask implements Runnable {

    /**
     * The map view displaying this context.
     */
    private CListMapView mapView;

    /**
     * Constructs a map setup task from its map view.
     * @param mapView the map view object that will perform this map setup task.
     */
    public MapSetupTask(CListMapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Centers the map on the first shop and adds the shop markers and the popup view.
     */
    public final void run() {

        // The map is centred on the first shop, so an empty shop list or a blank or malformed
        // coordinate fails here. Degrees are scaled by 1E6 to the integer form the point takes,
        // e.g. 39.915 gives 39915000.
        GeoPoint point = new GeoPoint((int)(Double.parseDouble(CListMapView.getResult(mapView).shopItems.get(0).detail.mapItem.latitude)*1E6),(int) (Double.parseDouble(CListMapView.getResult(mapView).shopItems.get(0).detail.mapItem.longitude)*1E6));
        CListMapView.getMapController(mapView).setZoom(14);
        CListMapView.getMapController(mapView).setCenter(point);
        CListMapView.getMapController(mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);

        Drawable drawable = mapView.getResources().getDrawable(R.drawable.map_marker);
        // The marker needs bounds set before the overlay can draw it.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CListMapView.setOverlay(mapView, new ShopOverlay(mapView, drawable, CListMapView.getResult(mapView).shopItems, CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
        // The overlay items are filled by the overlay's constructor, so they are added after it is
        // built.
        CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
        CListMapView.getMapView().refresh();
        CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
        // The popup view is added once with no position and hidden; marker taps move it and show
        // it.
        CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
        CListMapView.getPopupView().setVisibility(View.GONE);
    }
}
