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
     * Constructs a map setup task from CListMapView c.
     * @param c the map view object that will perform this map setup task.
     */
    public MapSetupTask(CListMapView c) {
        this.mapView = c;
    }

    /**
     * Centers the map on the first shop and adds the shop markers and the popup view.
     */
    public final void run() {

        // The map is centred on the first shop, so an empty shop list or a blank or malformed
        // coordinate fails here. Degrees are scaled by 1E6 to the integer form the point takes,
        // e.g. 39.915 gives 39915000.
        GeoPoint point = new GeoPoint((int)(Double.parseDouble(((ShopItem) mapView.getResult(mapView).shopItems.get(0)).detail.mapItem.latitude)*1E6),(int) (Double.parseDouble(((ShopItem) mapView.getResult(mapView).shopItems.get(0)).detail.mapItem.longitude)*1E6));
        mapView.getMapController(mapView).setZoom(14);
        mapView.getMapController(mapView).setCenter(point);
        mapView.getMapController(mapView).enableClick(true);
        mapView.getMapView().setBuiltInZoomControls(true);

        Drawable drawable = mapView.getResources().getDrawable(R.drawable.map_marker);
        // The marker needs bounds set before the overlay can draw it.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mapView.setOverlay(mapView, new ShopOverlay(mapView, drawable, mapView.getResult(mapView).shopItems, mapView.getMapView()));
        mapView.getMapView().getOverlays().add(mapView.getOverlay(mapView));
        // The overlay items are filled by the overlay's constructor, so they are added after it is
        // built.
        mapView.getOverlay(mapView).addItem(mapView.getOverlayItems(mapView));
        mapView.getMapView().refresh();
        mapView.setPopupView(mapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
        // The popup view is added once with no position and hidden; marker taps move it and show
        // it.
        mapView.getMapView().addView(mapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
        mapView.getPopupView().setVisibility(View.GONE);
    }
}
