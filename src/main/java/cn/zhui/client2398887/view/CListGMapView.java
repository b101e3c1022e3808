/*
 * An activity page that lays a MapView, with a locate button at its bottom-left corner, into the
 * inherited touchLayout and connects a LocationClient for the page's lifetime. The button's clicks
 * go to a MapLocateClickListener built with this activity, and static accessors expose the map,
 * the button, the client and the locating flag.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import unnamed.MapLocateClickListener;

/**
 * The Google map: its locate button turns one's own position on and off and moves to the last
 * fix; with locating off on the device, it opens the location settings.
 */
public class CListGMapView extends BaseActivity {
    public MapView mapView;
    private Button locateButton;
    private LocationClient locationClient;
    private boolean locating;

    @Override
    protected void showView(Intent intent) {
        FrameLayout page = new FrameLayout(this);
        mapView = new MapView(this);
        page.addView(mapView);
        locateButton = new Button(this);
        // Starts with the off background, matching locating being false.
        locateButton.setBackgroundResource(R.drawable.locate_off);
        locateButton.setOnClickListener(new MapLocateClickListener(this));
        page.addView(locateButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        touchLayout.addView(page);
        locationClient = new LocationClient(this);
        // Connected here and disconnected in onDestroy, before the parent's teardown runs.
        locationClient.connect();
    }

    @Override
    protected void onDestroy() {
        locationClient.disconnect();
        super.onDestroy();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on; with both off it is false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks the MapView for its GoogleMap on each call rather than keeping it.
     */
    public static GoogleMap getMap(CListGMapView view) { return view.mapView.getMap(); }
    public static Button getLocateButton(CListGMapView view) { return view.locateButton; }
    public static LocationClient getLocationClient(CListGMapView view) { return view.locationClient; }
    public static boolean isLocating(CListGMapView view) { return view.locating; }
    public static void setLocating(CListGMapView view, boolean locating) { view.locating = locating; }
}
