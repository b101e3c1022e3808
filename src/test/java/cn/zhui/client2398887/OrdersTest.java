/*
 * Checks the order screens against ServerRule's data: the order list filtered by state, an order's
 * detail with its rows and action buttons, and the logistics tabs. Screens are opened through
 * ServerRule.launch with an ActionItem built from an action type and a "key=value" parameter, and
 * row fields are read by view id through text. Orders 1003 (shipped) and 1001 (awaiting payment)
 * come from the server data. One test changes the state of 1003 and sets it back at its end, since
 * no @Before in this class resets the server.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.next;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Builds the ActionItem that ServerRule.launch opens; action, launch and text are also used by
     * LoginTest and PayTest.
     */
    static ActionItem action(int type, String param) {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        return item;
    }

    static BaseActivity launch(int type, String param) throws Exception {
        return ServerRule.launch(action(type, param));
    }

    /**
     * Reads a TextView's text by id; a missing id gives a NullPointerException, and a view of
     * another kind gives a ClassCastException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myOrdersListsEachStateAndOpensAnOrder() throws Exception {
        // FilterType=5 lists shipped orders under the title "Awaiting delivery", and FilterType=3
        // lists unpaid ones under "Awaiting payment".
        BaseActivity shipped = launch(232, "FilterType=5");
        assertEquals("Awaiting delivery", shipped.header.titleView.getText().toString());
        ListView list = (ListView) ((ViewGroup) shipped.touchLayout.getChildAt(0)).getChildAt(0);
        assertEquals(1, list.getAdapter().getCount());
        // Each list item is a plain string: the order id and its state, then on a new line the
        // item names and the total.
        assertEquals("1003  Shipped\nGreen tea, Tea cup  33.00", list.getAdapter().getItem(0));
        BaseActivity unpaid = launch(232, "FilterType=3");
        assertEquals("Awaiting payment", unpaid.header.titleView.getText().toString());
        ListView unpaidList = (ListView) ((ViewGroup) unpaid.touchLayout.getChildAt(0)).getChildAt(0);
        assertEquals("1001  Awaiting payment\nGreen tea  25.00", unpaidList.getAdapter().getItem(0));

        // Clicking a row opens that order's detail.
        list.performItemClick(null, 0, 0);
        BaseActivity detail = next(shipped);
        assertEquals("1003", WeShopOrderDetailPage.getDetail((WeShopOrderDetailPage) detail.touchLayout.getChildAt(0)).orderInfo.orderId);
    }

    @Test
    public void orderDetailShowsItemsSummaryButtonsAndReloadsAfterAChange() throws Exception {
        BaseActivity activity = launch(233, "OrderID=1003");
        WeShopOrderDetailPage page = (WeShopOrderDetailPage) activity.touchLayout.getChildAt(0);
        // The adapter rows are the order's items followed by one summary row; here rows 0 and 1
        // are the two items and row 2 is the summary.
        ListAdapter rows = ((ListView) page.getChildAt(0)).getAdapter();
        View tea = rows.getView(0, null, null);
        assertEquals("Hill Farm", text(tea, R.id.item_brand));
        assertEquals("12.50", text(tea, R.id.item_price));
        assertEquals("x2", text(tea, R.id.item_count));
        // The first item's only action is "Dispute", drawn in dark_gray, and its second action
        // slot is hidden.
        assertEquals("Dispute", text(tea, R.id.item_action1));
        assertEquals(activity.getResources().getColor(R.color.dark_gray), ((TextView) tea.findViewById(R.id.item_action1)).getCurrentTextColor());
        assertEquals(View.GONE, tea.findViewById(R.id.item_action2).getVisibility());
        // The second item hides its brand view.
        assertEquals(View.GONE, rows.getView(1, null, null).findViewById(R.id.item_brand).getVisibility());
        View summary = rows.getView(2, null, null);
        assertEquals("Shipped", text(summary, R.id.order_status));
        assertEquals("33.00", text(summary, R.id.order_price));

        LinearLayout buttons = (LinearLayout) page.getChildAt(1);
        // Button 0 opens logistics, whose first parcel reads "Parcel 1".
        buttons.getChildAt(0).performClick();
        BaseActivity logistics = next(activity);
        assertEquals("Parcel 1", ((TextView) ((ViewGroup) ((ViewGroup) logistics.touchLayout.getChildAt(0)).getChildAt(0)).getChildAt(0)).getText().toString());

        // Button 1 asks for confirmation; after the positive click and an idle, that action's
        // confirmRequired is false and the dialog is gone.
        buttons.getChildAt(1).performClick();
        android.app.AlertDialog confirm = dialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(WeShopOrderDetailPage.getDetail(page).actions.get(1).confirmRequired);
        assertFalse(confirm.isShowing());

        // State 6 is read back as "Completed". The reload is triggered by feeding the activity a
        // result with request code 60235, not by reopening it.
        ServerRule.set("{\"orders\":{\"1003\":{\"State\":6}}}");
        shadowOf(activity).receiveResult(new Intent(activity, BaseActivity.class), 60235, null);
        // After the reload, the first button becomes "Evaluations".
        waitFor(() -> "Completed".equals(text(((ListView) page.getChildAt(0)).getAdapter().getView(2, null, null), R.id.order_status)));
        assertEquals("Evaluations", ((TextView) ((LinearLayout) page.getChildAt(1)).getChildAt(0)).getText().toString());
        // Puts 1003 back to state 5 ("Shipped") so the other tests in the class still see it
        // shipped, whatever order they run in.
        ServerRule.set("{\"orders\":{\"1003\":{\"State\":5}}}");
    }

    @Test
    public void logisticsShowsATabAParcelAndLoadsATabsTrack() throws Exception {
        BaseActivity activity = launch(234, "OrderID=1003");
        ViewGroup view = (ViewGroup) activity.touchLayout.getChildAt(0);
        ViewGroup tabs = (ViewGroup) view.getChildAt(0);
        TextView track = (TextView) view.getChildAt(1);
        // Two parcels give two tabs. The first tab's track is shown at once as carrier and number,
        // then one line per event.
        assertEquals(2, tabs.getChildCount());
        assertEquals("Swift Post  SP1003A\n11-09 Picked up\n11-10 In transit", track.getText().toString());
        // Clicking tab 1 fetches that parcel's track, and the tab is then drawn in
        // grid_side_text_selected.
        tabs.getChildAt(1).performClick();
        waitFor(() -> track.getText().toString().endsWith("11-11 Delivered"));
        assertEquals(activity.getResources().getColor(R.color.grid_side_text_selected), ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
    }
}
