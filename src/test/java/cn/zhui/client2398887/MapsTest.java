/*
 * Checks the map and nearby-shop screens under Robolectric against ServerRule's server. It covers
 * the MapView shop list with its markers, popup and locate button; the locate button of
 * CListGMapView; the shop card; the paged and filtered nearby list; and a shop's detail page.
 * Marker taps are sent as raw touch events at the marker's pixel position, and the main looper is
 * idled after each tap so the map's handlers run before the checks. Location fixes, dialogs and
 * started activities are read from Robolectric shadows, and lists filled by the server are awaited
 * with waitFor because their data arrives later.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.BASE;
import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.next;
import static cn.zhui.client2398887.ServerRule.open;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2398887.view.CListGMapView;
import cn.zhui.client2398887.view.CListMapView;
import cn.zhui.client2398887.view.WeShopAroundDetailView;
import cn.zhui.client2398887.view.WeShopAroundView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ShopInfo;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Turns the geo point into screen pixels with toPixels and sends a down and an up at the same
     * time and place, which the map reads as a tap on whatever lies there.
     */
    static void tap(MapView map, GeoPoint point) {
        float[] place = map.toPixels(point);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place[0], place[1], 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, place[0], place[1], 0));
        // Idling runs the work the touch events queued, so the popup and any started activity are
        // in place when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void baiduShopMapShowsMarkersPopupAndFollowsTheFix() throws Exception {
        BaseActivity activity = open(ActionLauncher.MAP_LIST, "nearby", "");
        CListMapView view = (CListMapView) activity.touchLayout.getChildAt(0);
        // The markers come from a server reply, so the overlay stays null until it arrives.
        waitFor(() -> CListMapView.getOverlay(view) != null);
        MapView map = CListMapView.getMapView();
        // Latitudes here are in millionths of a degree, so 30260000 is 30.26 degrees.
        assertEquals(30260000, map.getMapCenter().getLatitudeE6());
        assertEquals(3, CListMapView.getOverlay(view).size());
        GeoPoint first = CListMapView.getOverlay(view).getItem(0).getPoint();

        // The first tap on a marker shows its popup with the shop name, and a second tap on the
        // same marker opens that marker's target.
        tap(map, first);
        assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
        assertEquals("Tea House", ((TextView) CListMapView.getPopupView()).getText().toString());
        // For the first marker the target is MapCardActivity, carrying the ShopInfo under
        // "mapitem"; for the second marker it is a page whose pageId is "specials", so the two
        // markers lead to different kinds of screen.
        tap(map, first);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("Tea House", ((ShopInfo) card.getSerializableExtra("mapitem")).name);
        GeoPoint second = CListMapView.getOverlay(view).getItem(1).getPoint();
        tap(map, second);
        assertEquals("Cup Corner", ((TextView) CListMapView.getPopupView()).getText().toString());
        tap(map, second);
        assertEquals("specials", next(activity).actionItem.pageId);
        // 5000 millionths is 0.005 degrees; a point that much lower than the first marker on both
        // axes lands on empty map, and tapping it hides the popup.
        tap(map, new GeoPoint(first.getLatitudeE6() - 5000, first.getLongitudeE6() - 5000));
        assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());

        // The first click starts the location client, moves the centre to the fix at 30259000
        // (30.259 degrees) and swaps the button background to locate_on; the second click stops
        // the client.
        CListMapView.getLocationButton(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CListMapView.getLocationClient(view).isStarted());
        assertEquals(30259000, map.getMapCenter().getLatitudeE6());
        assertEquals(R.drawable.locate_on, shadowOf(CListMapView.getLocationButton(view).getBackground()).getCreatedFromResId());
        CListMapView.getLocationButton(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!CListMapView.getLocationClient(view).isStarted());
    }

    @Test
    public void googleMapLocateTogglesMyLocationAndMovesToTheFix() throws Exception {
        // Only actionType is set; the activity reads the item from the "ActionItem" extra.
        ActionItem item = new ActionItem();
        item.actionType = ActionLauncher.GOOGLE_MAP;
        CListGMapView activity = Robolectric.buildActivity(CListGMapView.class, new Intent().putExtra("ActionItem", item)).setup().get();
        // The GPS provider is switched on in the shadow LocationManager before the click, so the
        // locate path has a provider to use.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CListGMapView.getLocateButton(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Locating turns on the my-location layer and moves the camera to 30.259 degrees within
        // 1e-6, the same fix as in the MapView test; a second click turns the layer off.
        assertTrue(CListGMapView.getMap(activity).isMyLocationEnabled());
        assertEquals(30.259, CListGMapView.getMap(activity).getCameraPosition().target.latitude, 1e-6);
        CListGMapView.getLocateButton(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!CListGMapView.getMap(activity).isMyLocationEnabled());
    }

    @Test
    public void mapCardShowsTheShopAndDials() throws Exception {
        // ShopInfo is filled from a DocElement over this JSON; Name, Address, Hours and Phone feed
        // the checks below.
        ShopInfo shop = new ShopInfo(new unnamed.DocElement(new org.json.JSONObject(
                "{\"ID\":601,\"Name\":\"Cup Corner\",\"Address\":\"Lake Road 2\",\"Hours\":\"9:00-21:00\",\"Phone\":\"0571-5551001\",\"Latitude\":\"30.262\",\"Longitude\":\"120.132\"}")));
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, new Intent().putExtra("mapitem", shop)).setup().get();
        assertEquals("Cup Corner", MapCardActivity.getNameView(card).getText().toString());
        assertEquals("Lake Road 2", MapCardActivity.getAddressView(card).getText().toString());
        assertEquals("9:00-21:00", MapCardActivity.getHoursView(card).getText().toString());
        // The map image view already holds a drawable once the card is set up.
        assertNotNull(MapCardActivity.getMapMode(card).getDrawable());
        // The call button starts ACTION_DIAL with a tel: URI built from Phone as given, dashes
        // kept.
        MapCardActivity.getCallButton(card).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-5551001", dial.getDataString());
    }

    @Test
    public void nearbyShopsPageSearchFilterByAreaOrFail() throws Exception {
        BaseActivity activity = open(ActionLauncher.NEARBY, "", "");
        WeShopAroundView view = (WeShopAroundView) activity.touchLayout.getChildAt(0);
        ListView list = WeShopAroundView.getListView(view);
        // The first page holds 10 shops, and the list adapter appears only after the server
        // answers.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Row 0's view is made and then passed back as the convert view for row 1, whose address
        // was cleared; this checks that a reused row overwrites holder_add with "" instead of
        // keeping row 0's address.
        View row = list.getAdapter().getView(0, null, list);
        ((unnamed.ShopItem) list.getAdapter().getItem(1)).address = "";
        assertEquals("", ((TextView) list.getAdapter().getView(1, row, list).findViewById(R.id.holder_add)).getText().toString());
        // Selecting the last of the 10 rows asks for the next page, which brings the count to 20.
        list.setSelection(9);
        waitFor(() -> list.getAdapter().getCount() == 20);
        WeShopAroundView.getSearchInput(view).setText("o");
        // A search starts over from page one, so the count drops back to 10 for the filter "o".
        WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 10);
        // Between the rule's after and before hooks a page request is made, and the test asserts
        // only that loading ends, not how many rows there are; the finally block calls before
        // again even if the wait throws.
        server.after();
        try {
            list.setSelection(9);
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the paging request time to start, so the wait does not pass on a
            // load that has not begun yet.
            Thread.sleep(500);
            waitFor(() -> !WeShopAroundView.isLoading(view));
        } finally {
            server.before();
        }
        // A fresh search after the hooks gives 10 rows again, and the next page brings 18, which
        // is 8 more matches for "o".
        WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 10);
        list.setSelection(9);
        waitFor(() -> list.getAdapter().getCount() == 18);

        WeShopAroundView.getSearchInput(view).setText("Leaf");
        WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 5);
        // Emptying the search text reloads the unfiltered first page without any search action.
        WeShopAroundView.getSearchInput(view).setText("");
        waitFor(() -> list.getAdapter().getCount() == 10);

        // The area popup is held statically by WeShopAroundView, and its list is filled from the
        // server, hence the wait for its adapter.
        ListView areas = (ListView) WeShopAroundView.getAreaPopup().getContentView();
        waitFor(() -> areas.getAdapter() != null);
        WeShopAroundView.getAreaLabel(view).performClick();
        // Picking area 1 filters the list to 8 shops and shows that area's name, "Riverside", on
        // the label.
        areas.performItemClick(null, 1, 1);
        waitFor(() -> list.getAdapter().getCount() == 8);
        assertEquals("Riverside", WeShopAroundView.getAreaLabel(view).getText().toString());

        WeShopAroundView.getSearchInput(view).setText("Nothing");
        WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no matches shows a dialog rather than a toast and empties the list.
        assertEquals("No shops match", shadowOf(dialog()).getMessage().toString());
        assertEquals(0, list.getCount());
    }

    @Test
    public void nearbyShopDetailShowsTheShopDialsAndLoadsItsPage() throws Exception {
        BaseActivity activity = open(ActionLauncher.NEARBY, "", "");
        ListView list = WeShopAroundView.getListView((WeShopAroundView) activity.touchLayout.getChildAt(0));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Row 0 of the nearby list opens a detail page, which next returns.
        list.performItemClick(null, 0, 0);
        BaseActivity detail = next(activity);
        WeShopAroundDetailView view = (WeShopAroundDetailView) detail.touchLayout.getChildAt(0);
        assertEquals("Tea House 0", WeShopAroundDetailView.getNameText(view).getText().toString());
        assertEquals("Tea and snacks since 1990", WeShopAroundDetailView.getDescriptionText(view).getText().toString());
        assertEquals("Lake Road 0", WeShopAroundDetailView.getAddressText(view).getText().toString());
        // Shop 0 has a discount, so its tag is visible, and its web view loads spring.html under
        // BASE.
        assertEquals(View.VISIBLE, WeShopAroundDetailView.getDiscountTag(view).getVisibility());
        assertEquals(BASE + "/web/spring.html", shadowOf(WeShopAroundDetailView.getWebView(view)).getLastLoadedUrl());
        WeShopAroundDetailView.getPhoneText(view).performClick();
        // Tapping the phone text dials the shop's number.
        assertEquals("tel:0571-5550000", shadowOf(detail).getNextStartedActivity().getDataString());
        WebView web = WeShopAroundDetailView.getWebView(view);
        // The web view's chrome client shows a JavaScript alert as an app dialog carrying the
        // alert text; the JsResult here is given a handler that does nothing.
        shadowOf(web).getWebChromeClient().onJsAlert(web, BASE + "/web/spring.html", "Saved", new JsResult(result -> { }));
        assertEquals("Saved", shadowOf(dialog()).getMessage().toString());
        // Starting a download shows the msg_download_attachement text in a dialog.
        shadowOf(web).getDownloadListener().onDownloadStart(BASE + "/web/price.zip", "", "", "application/zip", 10);
        assertEquals(detail.getString(R.string.msg_download_attachement), shadowOf(dialog()).getMessage().toString());

        // Row 1's shop has no phone, so the phone text says so instead of showing a number.
        list.performItemClick(null, 1, 1);
        WeShopAroundDetailView noPhone = (WeShopAroundDetailView) next(activity).touchLayout.getChildAt(0);
        assertEquals("This shop has no phone number", WeShopAroundDetailView.getPhoneText(noPhone).getText().toString());
    }
}
