/*
 * Shows a list of shops as markers on a map, with a button that follows the device's own position.
 * show builds the map, the location overlay, the button and the location client, and hooks the
 * activity's pause, resume, save and destroy callbacks to this view. It then loads the shop list
 * on a worker thread and hands the answer back to the main thread through the view's handler.
 * MapSetupTask draws the markers only once a usable list has arrived. The helper classes reach
 * every piece of state through the static getters and setters at the end.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ListParams;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.LocationReceiver;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyCallback;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupTask;
import unnamed.MapViewPauser;
import unnamed.MapViewRestorer;
import unnamed.ShopOverlay;

/**
 * A list of shops on a map: a marker a shop, a tap shows its name and a second tap runs its
 * action; the location button follows one's own position.
 */
public class CListMapView extends FrameLayout {
    /**
     * mapView and popupView are static, so all instances share them. The latest show call replaces
     * the map that every static getter hands out, whichever view is passed in.
     */
    private static MapView mapView;
    private static View popupView;
    private BaseActivity activity;
    private final Handler handler = new Handler();
    private ListResult result;
    private ShopOverlay overlay;
    private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * -1 means no marker is selected. The map code changes it only through setSelectedIndex.
     */
    private int selectedIndex = -1;
    /**
     * Stays false until following is turned on. The button starts with the locate_off background
     * to match.
     */
    private boolean locating;
    private LocationClient locationClient;
    private MyLocationOverlay locationOverlay;
    private final LocationData locationData = new LocationData();
    private Button locationButton;

    public CListMapView(Context context) {
        super(context);
    }

    /**
     * Nothing about the shops is drawn here. The map is set up only after a list loads with a
     * success status and at least one shop.
     */
    public void show(final BaseActivity activity, final ActionItem action) {
        this.activity = activity;
        mapView = new MapView(activity);
        addView(mapView);
        locationOverlay = new MyLocationOverlay(mapView);
        mapView.getOverlays().add(locationOverlay);
        locationButton = new Button(activity);
        locationButton.setBackgroundResource(R.drawable.locate_off);
        locationButton.setOnClickListener(new LocationToggleListener(this));
        addView(locationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.LEFT));
        locationClient = new LocationClient(activity);
        locationClient.registerLocationListener(new LocationReceiver(this));
        // These callbacks are set before the load starts. Pausing, resuming, saving or destroying
        // the activity therefore reaches the map even while the list is still loading or after the
        // load fails.
        activity.loadCallback = new MapResumeCallback(this);
        activity.saveStateCallback = new MapSaveStateCallback(this);
        activity.destroyCallback = new MapDestroyCallback(this);
        activity.mapPauser = new MapViewPauser(this);
        activity.mapRestorer = new MapViewRestorer(this);
        final LoadingDialog dialog = LoadingDialog.create(activity);
        dialog.show();
        new Thread(new Runnable() {
            public void run() {
                ListParams params = new ListParams();
                params.listId = action.pageId;
                ListResult loaded;
                try {
                    // A single request for the first page, with up to 100 shops; this view asks
                    // for no later page. Any exception becomes null, so the main-thread step below
                    // can report it.
                    loaded = ApiClient.fetchList(activity, params, "", 1, 100, action.actionParam);
                } catch (Exception e) {
                    loaded = null;
                }
                final ListResult shops = loaded;
                // The answer goes through the handler, which belongs to the thread that built the
                // view, because the dialog, header and map are touched only there.
                handler.post(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        // Three cases end here. Null, meaning the request threw, shows the
                        // load_error string with no status. A failed status shows the server's
                        // message. A successful but empty list also shows the status message, so
                        // the map is never set up without a shop.
                        if (shops == null || !shops.status.success || shops.shopItems.isEmpty()) {
                            ActionLauncher.showError(activity, shops == null ? activity.getString(R.string.load_error) : shops.status.message, shops == null ? null : shops.status);
                            return;
                        }
                        // result must be stored before MapSetupTask runs, because the task reads
                        // it back through getResult.
                        result = shops;
                        activity.setHeader(shops.title, shops.status.actions);
                        new MapSetupTask(CListMapView.this).run();
                    }
                });
            }
        }).start();
    }

    /** Locates with GPS, in the map's coordinates, once a few seconds. */
    public static void configureLocation(CListMapView view) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // 5000 ms between fixes.
        option.setScanSpan(5000);
        view.locationClient.setLocOption(option);
    }

    public static MapView getMapView() { return mapView; }
    public static View getPopupView() { return popupView; }
    public static void setPopupView(View view) { popupView = view; }
    public static BaseActivity getActivity(CListMapView view) { return view.activity; }
    public static Handler getHandler(CListMapView view) { return view.handler; }
    public static ListResult getResult(CListMapView view) { return view.result; }
    /**
     * Ignores its argument and asks the shared static map for its controller.
     */
    public static MapController getMapController(CListMapView view) { return mapView.getController(); }
    public static ShopOverlay getOverlay(CListMapView view) { return view.overlay; }
    public static void setOverlay(CListMapView view, ShopOverlay overlay) { view.overlay = overlay; }
    public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) { return view.overlayItems; }
    public static int getSelectedIndex(CListMapView view) { return view.selectedIndex; }
    public static void setSelectedIndex(CListMapView view, int index) { view.selectedIndex = index; }
    public static boolean isLocating(CListMapView view) { return view.locating; }
    public static void setLocating(CListMapView view, boolean locating) { view.locating = locating; }
    public static LocationClient getLocationClient(CListMapView view) { return view.locationClient; }
    public static MyLocationOverlay getLocationOverlay(CListMapView view) { return view.locationOverlay; }
    public static LocationData getLocationData(CListMapView view) { return view.locationData; }
    public static Button getLocationButton(CListMapView view) { return view.locationButton; }
}
