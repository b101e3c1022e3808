/*
 * Robolectric tests for the app's list screens: a paged list, a pull-to-refresh list, a category
 * grid, an image-and-text grid, an item list and a shake screen. Each test opens a screen with
 * ServerRule.open and casts the touch layout's first child to the view it holds. It waits for data
 * from the shared test server, then swaps in responses with ServerRule.set or stops the server to
 * make a load fail. It checks the toast or dialog that follows, and then the recovery.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.next;
import static cn.zhui.client2398887.ServerRule.open;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import cn.zhui.client2398887.component.XListView;
import cn.zhui.client2398887.view.CListFullView;
import cn.zhui.client2398887.view.CListGridImgTxtView;
import cn.zhui.client2398887.view.CListGridView;
import cn.zhui.client2398887.view.CListView;
import cn.zhui.client2398887.view.CShakeView;
import cn.zhui.client2398887.view.MListView;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Calls the list's scroll listener as if the last two of count rows were on screen; for count
     * 4 that is first visible 2, visible 2, total 4, which reaches the end and asks for the next
     * page.
     */
    static void scrollToEnd(AbsListView list, int count) {
        shadowOf(list).getOnScrollListener().onScroll(list, count - 2, 2, count);
    }

    @Test
    public void simpleListPagesGoesHomeAndShowsEmptyAfterLastRemoval() throws Exception {
        // Serves 45 stock items with IDs s1 to s45 titled Stock 1 to Stock 45, more than one page.
        StringBuilder stock = new StringBuilder("{\"itemlists\":{\"stock\":{\"Items\":[");
        for (int i = 1; i <= 45; i++) stock.append(i == 1 ? "" : ",").append("{\"ID\":\"s").append(i).append("\",\"Title\":\"Stock ").append(i).append("\"}");
        ServerRule.set(stock.append("]}}}").toString());
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        BaseActivity goods = open(2, "", "ListID=stock");
        CListView view = (CListView) goods.touchLayout.getChildAt(0);
        ListView list = (ListView) CListView.getListLayout(view).getChildAt(0);
        // The first page must hold at least 20 rows before paging is tried.
        waitFor(() -> CListView.getListAdapter(view).getCount() >= 20);
        // A Fail message makes the next page request fail, and the message must come up as a
        // toast.
        ServerRule.set("{\"itemlists\":{\"stock\":{\"Fail\":\"Stock is being counted\"}}}");
        // Total is one more than the loaded rows; with 20 loaded this reports first 19, visible 2,
        // total 21.
        scrollToEnd(list, CListView.getListAdapter(view).getCount() + 1);
        waitFor(() -> "Stock is being counted".equals(ShadowToast.getTextOfLatestToast()));
        ServerRule.set("{\"itemlists\":{\"stock\":{\"Fail\":null}}}");
        int shown = CListView.getListAdapter(view).getCount();
        // A new scroll with the failure cleared; with 20 loaded it reports first 18, visible 3,
        // total 21, and more rows must arrive.
        shadowOf(list).getOnScrollListener().onScroll(list, shown - 2, 3, shown + 1);
        waitFor(() -> CListView.getListAdapter(view).getCount() > shown);
        // Every loaded row must still be Stock 1, Stock 2 and so on in order, so the failed page
        // added nothing and no page was loaded twice.
        for (int i = 0; i < CListView.getListAdapter(view).getCount(); i++) assertEquals("Stock " + (i + 1), ((unnamed.ListItemData) CListView.getListAdapter(view).getItem(i)).title);
        // The list view's first child acts as a home button and starts main.
        view.getChildAt(0).performClick();
        assertEquals(main.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());

        CListView favourites = (CListView) open(2, "", "ListID=favourites").touchLayout.getChildAt(0);
        waitFor(() -> CListView.getListAdapter(favourites).getCount() == 2);
        // Removes the top favourite twice, each time through the row's second child and the
        // confirm dialog's positive button, waiting for the count to fall to 1 and then 0.
        for (int left = 1; left >= 0; left--) {
            ViewGroup row = (ViewGroup) CListView.getListAdapter(favourites).getView(0, null, null);
            row.getChildAt(1).performClick();
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A final copy of the loop counter for the lambda.
            final int expected = left;
            waitFor(() -> CListView.getListAdapter(favourites).getCount() == expected);
        }
        assertEquals(View.VISIBLE, CListView.getEmptyLayout(favourites).getVisibility());
        assertEquals("Nothing here yet", text(favourites.findViewById(R.id.empty_text)));
        // The emptied list must also be empty on the server, so the removals reached it.
        assertTrue(ServerRule.call("/action/ItemList.json?ListID=favourites", null).contains("\"Items\": []"));
    }

    @Test
    public void fullListPagesRefreshesAndShowsAFailedStatus() throws Exception {
        CListFullView view = (CListFullView) open(3, "shops", "").touchLayout.getChildAt(0);
        XListView list = CListFullView.getListView(view);
        waitFor(() -> list.getAdapter() != null && CListFullView.getShopItems(view).size() == 3);
        // Three shops plus the footer give a total of 4; reaching the end loads a page that brings
        // the count to 6.
        scrollToEnd(list, 4);
        waitFor(() -> CListFullView.getShopItems(view).size() == 6);
        // Clicking the footer loads once more, to 7.
        list.getFooter().performClick();
        waitFor(() -> CListFullView.getShopItems(view).size() == 7);
        // A down at y 0 and an up at y 900 make a long pull downward, which reloads from the first
        // page and brings the count back to 3.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 900, 0));
        waitFor(() -> CListFullView.getShopItems(view).size() == 3);

        CListFullView photos = (CListFullView) open(3, "albums", "").touchLayout.getChildAt(0);
        waitFor(() -> CListFullView.getPhotoItems(photos).size() == 3);
        assertEquals("Album 1", text(CListFullView.getListView(photos).getAdapter().getView(0, null, null)));

        // The closed list shows its failure as a status row and also opens a dialog whose first
        // item is Specials.
        CListFullView closed = (CListFullView) open(3, "closed", "").touchLayout.getChildAt(0);
        waitFor(() -> CListFullView.getListView(closed).getAdapter() != null);
        View row = CListFullView.getListView(closed).getAdapter().getView(0, null, CListFullView.getListView(closed));
        assertEquals("This list is closed", text(row.findViewById(R.id.textView1)));
        assertEquals("Specials", shadowOf(dialog()).getItems()[0].toString());
    }

    @Test
    public void categoryGridSelectsReloadsAndOpens() throws Exception {
        BaseActivity activity = open(4, "categories", "");
        CListGridView view = (CListGridView) activity.touchLayout.getChildAt(0);
        GridView grid = CListGridView.getGridView(view);
        ListView side = (ListView) view.getChildAt(0);
        // The side list picks a category and the grid shows its items; the grid starts with 2.
        waitFor(() -> side.getAdapter() != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Choosing the first category reloads the grid to one cell, and clicking that cell opens
        // Specials.
        side.getAdapter().getView(0, null, side).findViewById(R.id.actionName).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 1);
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals("Specials", next(activity).header.titleView.getText().toString());

        // The second category loads a photo item; clicking it replaces the grid with shop items
        // and empties the photo list.
        side.getAdapter().getView(1, null, side).findViewById(R.id.actionName).performClick();
        waitFor(() -> CListGridView.getPhotoItems(view).size() == 1);
        grid.getAdapter().getView(0, null, grid).performClick();
        waitFor(() -> CListGridView.getShopItems(view).size() == 1 && CListGridView.getPhotoItems(view).isEmpty());
        assertEquals("Bakery Lane", ((unnamed.ShopItem) grid.getAdapter().getItem(0)).title);
    }

    @Test
    public void categoryGridFailuresOfferRetry() throws Exception {
        // Opening the closed list brings up a dialog whose first item is Specials and whose second
        // item retries.
        CListGridView view = (CListGridView) open(4, "closed", "").touchLayout.getChildAt(0);
        AlertDialog failed = dialog();
        assertEquals("Specials", shadowOf(failed).getItems()[0].toString());
        // The served data is fixed before the retry, so the retry must load the one shop item.
        ServerRule.set("{\"lists\":{\"closed\":{\"Fail\":null,\"ShopItems\":[{\"ID\":\"x\",\"Title\":\"Open again\",\"Actions\":[]}]}}}");
        shadowOf(failed).clickOnItem(1);
        waitFor(() -> CListGridView.getShopItems(view).size() == 1);

        // Stops the server so that opening the grid fails with an error dialog; the finally block
        // restarts it so later steps and tests have a server.
        server.after();
        CListGridView offline;
        AlertDialog error;
        try {
            offline = (CListGridView) open(4, "categories", "").touchLayout.getChildAt(0);
            error = dialog();
        } finally {
            server.before();
        }
        // The error's positive button reads Retry and, with the server back, loads the two
        // category items.
        assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> CListGridView.getShopItems(offline).size() == 2);
    }

    @Test
    public void imageTextGridPagesRetriesAndReloads() throws Exception {
        BaseActivity activity = open(5, "shops", "");
        CListGridImgTxtView view = (CListGridImgTxtView) activity.touchLayout.getChildAt(0);
        GridView grid = (GridView) view.getChildAt(0);
        waitFor(() -> CListGridImgTxtView.getItems(view).size() == 3);
        ServerRule.set("{\"lists\":{\"shops\":{\"Fail\":\"Shops are closed\"}}}");
        // With the failure served, reaching the end of the 3 items must toast the message and add
        // nothing.
        scrollToEnd(grid, 3);
        waitFor(() -> "Shops are closed".equals(ShadowToast.getTextOfLatestToast()));
        ServerRule.set("{\"lists\":{\"shops\":{\"Fail\":null}}}");
        // After the failure is cleared, a total of 4 loads the next page: six items, with Fruit
        // Stand at index 3.
        scrollToEnd(grid, 4);
        waitFor(() -> CListGridImgTxtView.getItems(view).size() == 6);
        assertEquals("Fruit Stand", CListGridImgTxtView.getItems(view).get(3).title);
        assertEquals(6, grid.getAdapter().getCount());
        ServerRule.set("{\"lists\":{\"shops\":{\"ShopItems\":[{\"ID\":\"s9\",\"Title\":\"New Teahouse\",\"Actions\":[]}]}}}");
        // A refresh replaces the items instead of appending, so a one-item response leaves exactly
        // one cell.
        ContentTest.pressRefresh(activity);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals("New Teahouse", ((unnamed.ShopItem) grid.getAdapter().getItem(0)).title);
        ServerRule.reset();
    }

    @Test
    public void itemListShowsRowsRunsActionsLoadsMoreAndToastsFailure() throws Exception {
        BaseActivity home = open(1, "news", "");
        unnamed.ActionItem goods = new unnamed.ActionItem();
        // Action type 6 with ListID=goods opens the item list screen from home.
        goods.actionType = 6;
        goods.actionParam = "ListID=goods";
        unnamed.ActionLauncher.launch(home, goods, null);
        BaseActivity activity = next(home);
        MListView view = (MListView) activity.touchLayout.getChildAt(0);
        XListView list = MListView.getListView(view);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Goods 1", text(row.findViewById(R.id.title_text)));
        assertEquals("3.00", text(row.findViewById(R.id.price_text)));
        row.performClick();
        assertEquals("Specials", next(activity).header.titleView.getText().toString());

        ServerRule.set("{\"itemlists\":{\"goods\":{\"Fail\":\"Goods are being restocked\"}}}");
        // A failing loadMore must toast the message and leave the footer's progress bar invisible.
        list.loadMore();
        waitFor(() -> "Goods are being restocked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, list.getFooter().findViewById(R.id.xlistview_footer_progressbar).getVisibility());
        ServerRule.set("{\"itemlists\":{\"goods\":{\"Fail\":null}}}");
        // The next loadMore adds rows until there are 25, with Goods 21 at index 20, and the list
        // then marks itself lastPage.
        list.loadMore();
        waitFor(() -> MListView.getItems(view).size() == 25);
        assertEquals("Goods 21", ((unnamed.ListItemData) MListView.getItems(view).get(20)).title);
        assertTrue(list.lastPage);
    }

    @Test
    public void shakeShowsResultOpensItAndOffersExitWhenOffline() throws Exception {
        // The accelerometer is added to the shadow SensorManager before the screen opens, so the
        // view has a sensor to listen to.
        SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        BaseActivity activity = open(7, "", "Campaign=spring");
        CShakeView view = (CShakeView) activity.touchLayout.getChildAt(0);
        // A reading of 30 on the x axis counts as a shake and fetches the campaign's result.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{30, 0, 0}).build());
        waitFor(() -> CShakeView.getShakeResult(view) != null);
        assertEquals("A free cup of tea", text(((LinearLayout) view).getChildAt(0)));
        // Clicking the result runs its action and opens Specials.
        view.performClick();
        assertEquals("Specials", next(activity).header.titleView.getText().toString());
        // The next result has no actions, so clicking it must start nothing.
        ServerRule.set("{\"shake\":{\"Items\":[{\"Campaign\":\"spring\",\"Title\":\"Nothing this time\",\"Actions\":[]}]}}");
        // More than a second of real time passes before each further shake, and each shake uses a
        // different axis.
        Thread.sleep(1100);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 30}).build());
        waitFor(() -> "Nothing this time".equals(text(((LinearLayout) view).getChildAt(0))));
        view.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // With the server stopped, a shake must bring up a dialog; the server is restarted in
        // finally.
        server.after();
        AlertDialog offline;
        try {
            Thread.sleep(1100);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 30, 0}).build());
            offline = dialog();
        } finally {
            server.before();
        }
        // The dialog's negative button closes the screen.
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(activity::isFinishing);
    }
}
