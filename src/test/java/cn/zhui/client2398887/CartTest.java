/*
 * Robolectric tests that drive the cart, order cart and order confirmation screens against the
 * local server held by ServerRule, then read back what the server recorded. Each test opens a
 * screen and reaches its parts by child index. It follows navigation with next and polls with
 * waitFor for results that arrive asynchronously. Tests that change server data end with
 * ServerRule.reset, so the next test starts from the seeded state.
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
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2398887.component.MyRange;
import cn.zhui.client2398887.view.ModulePageView;
import cn.zhui.client2398887.view.WeShopOrderSubmitView;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * A static ClassRule, so one ServerRule instance is shared by every test in the class and its
     * setup and teardown run once around the whole class.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * The cast throws ClassCastException for any view that is not a TextView, so callers that pick
     * children by index depend on the layout order staying the same.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The third home grid cell (index 2) opens the cart. In the cart layout, child 0 is the list,
     * child 1 the total and child 2 the checkout button. Submitting from the confirmation screen
     * creates order 1006, which is then read back through OrdersTest.launch with action 233.
     */
    @Test
    public void cartListsTheServersCartAndItsActionsRun() throws Exception {
        main home = CoreTest.startMain().get();
        CoreTest.cell((GridView) home.findViewById(R.id.home_grid), 2).performClick();
        // The click only queues an intent, so the test polls until one is pending before reading
        // it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Building the started intent into a real activity is how navigation is followed; setup
        // takes the activity through create, start and resume.
        BaseActivity cart = org.robolectric.Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        LinearLayout view = (LinearLayout) cart.touchLayout.getChildAt(0);
        ViewGroup tea = (ViewGroup) ((ListView) view.getChildAt(0)).getAdapter().getView(0, null, null);
        assertEquals("Green tea", text(tea.getChildAt(1)));
        assertEquals("¥12.50", text(tea.getChildAt(2)));
        assertEquals("x2", text(tea.getChildAt(3)));
        // Of the ¥33.00 total, 2 × ¥12.50 = ¥25.00 comes from the tea row checked above.
        assertEquals("¥33.00", text(view.getChildAt(1)));
        view.getChildAt(2).performClick();
        BaseActivity confirmation = next(cart);
        LinearLayout confirm = (LinearLayout) confirmation.touchLayout.getChildAt(0);
        assertEquals("Green tea x2, Tea cup x1  ¥33.00", text(confirm.getChildAt(0)));
        // Child 4 of the confirmation layout is the button that places the order.
        confirm.getChildAt(4).performClick();
        next(confirmation);
        View tea2 = ((ListView) ((ViewGroup) OrdersTest.launch(233, "OrderID=1006").touchLayout.getChildAt(0)).getChildAt(0)).getAdapter().getView(0, null, null);
        assertEquals("x2", OrdersTest.text(tea2, R.id.item_count));
        // The submitted order changed server state, so the seed is restored.
        ServerRule.reset();
    }

    /**
     * Action 238 with TableID=8 opens the order cart. In this seed, row 0 is a tofu dish with
     * spec, coupon and note; row 1 is a dish with no discount; rows 2 and 3 take a typed price.
     */
    @Test
    public void orderCartShowsDishesSpecsCouponsAndTheChooser() throws Exception {
        BaseActivity activity = open(238, "", "TableID=8");
        ViewGroup view = (ViewGroup) activity.touchLayout.getChildAt(0);
        // The rows arrive from an asynchronous load, so the view has no children until then.
        waitFor(() -> view.getChildCount() > 0);
        ListAdapter rows = ((ListView) view.getChildAt(0)).getAdapter();
        View tofu = rows.getView(0, null, null);
        assertEquals("1x  ", text(tofu.findViewById(R.id.cart_count)));
        assertEquals("Small bowl", text(tofu.findViewById(R.id.cart_extra)));
        assertEquals("3.00 off", text(tofu.findViewById(R.id.status_text)));
        assertEquals("Less spicy", text(tofu.findViewById(R.id.cart_note)));
        View rice = rows.getView(1, null, null);
        assertEquals(View.GONE, rice.findViewById(R.id.cart_discount_layout).getVisibility());
        assertEquals("Standard", text(rice.findViewById(R.id.status_text)));
        View voucher = rows.getView(2, null, null);
        assertEquals("¥10.00", text(voucher.findViewById(R.id.cart_price)));
        ((EditText) voucher.findViewById(R.id.cart_edit)).setText("25");
        // Typing into the row's edit field writes straight through to the CartItem's price, 25
        // here.
        assertEquals(25.0, ((unnamed.CartItem) rows.getItem(2)).price, 0.001);
        ((EditText) rows.getView(3, voucher, null).findViewById(R.id.cart_edit)).setText("7");
        // Row 3 is built by recycling row 2's view as convertView. The field now writes to item 3,
        // and item 2 keeps its 25, so the old binding does not leak.
        assertEquals(7.0, ((unnamed.CartItem) rows.getItem(3)).price, 0.001);
        assertEquals(25.0, ((unnamed.CartItem) rows.getItem(2)).price, 0.001);

        // Tapping the tofu row's discount area opens the coupon chooser dialog.
        tofu.findViewById(R.id.cart_discount_layout).performClick();
        AlertDialog chooser = dialog();
        // The coupon list is found by taking the dialog's second child, going up to its parent,
        // and taking that parent's second child.
        ListView coupons = (ListView) ((ViewGroup) ((ViewGroup) shadowOf(chooser).getView()).getChildAt(1).getParent()).getChildAt(1);
        assertEquals("Over 15.00, 3.00 off", text(((ViewGroup) coupons.getAdapter().getView(0, null, null)).getChildAt(0)));
    }

    /**
     * Action 230 with BuyCount=2 opens the confirmation for two teas: 2 × ¥12.50 = ¥25.00. Child 1
     * is the count button, child 2 the coupon choice, child 3 the total and child 4 the submit
     * button.
     */
    @Test
    public void orderConfirmationCountsRepricesAndSubmits() throws Exception {
        BaseActivity from = open(1, "live", "");
        unnamed.ActionItem buy = new unnamed.ActionItem();
        buy.actionType = 230;
        buy.actionParam = "SkuID=tea-250&BuyCount=2";
        unnamed.ActionLauncher.launch(from, buy, null);
        BaseActivity activity = next(from);
        WeShopOrderSubmitView view = (WeShopOrderSubmitView) activity.touchLayout.getChildAt(0);
        assertEquals("Buy 2", text(view.getChildAt(1)));
        assertEquals("¥25.00", text(view.getChildAt(3)));

        view.getChildAt(1).performClick();
        Dialog countDialog = ShadowDialog.getLatestDialog();
        ViewGroup box = (ViewGroup) ((ViewGroup) countDialog.findViewById(android.R.id.content)).getChildAt(0);
        MyRange range = (MyRange) box.getChildAt(0);
        // Confirming a typed count of 0 ends as "Buy 1" and ¥12.50, so a count below one comes out
        // as one.
        MyRange.getInput(range).setText("0");
        box.getChildAt(1).performClick();
        assertEquals("Buy 1", text(view.getChildAt(1)));
        assertEquals("¥12.50", text(view.getChildAt(3)));

        view.getChildAt(1).performClick();
        box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        range = (MyRange) box.getChildAt(0);
        // Two clicks on the MyRange's child 2 take the value from 1 to 3, giving 3 × ¥12.50 =
        // ¥37.50.
        range.getChildAt(2).performClick();
        range.getChildAt(2).performClick();
        assertEquals(3, range.getValue());
        box.getChildAt(1).performClick();
        assertEquals("Buy 3", text(view.getChildAt(1)));
        assertEquals("¥37.50", text(view.getChildAt(3)));

        view.getChildAt(2).performClick();
        ListView coupons = (ListView) shadowOf(dialog()).getView();
        // Coupon row 1 brings ¥37.50 down to ¥31.50, 6.00 off. Switching to row 0 gives ¥36.50,
        // 1.00 off. The total updates asynchronously, hence the waits.
        coupons.performItemClick(null, 1, 1);
        waitFor(() -> text(view.getChildAt(3)).equals("¥31.50"));
        view.getChildAt(2).performClick();
        ((ListView) shadowOf(dialog()).getView()).performItemClick(null, 0, 0);
        waitFor(() -> text(view.getChildAt(3)).equals("¥36.50"));

        // Placing the order opens a page whose WebView HTML names order 1006. The server's detail
        // and payment records then confirm count 3 and total 36.50.
        view.getChildAt(4).performClick();
        BaseActivity placed = next(activity);
        waitFor(() -> shadowOf(ModulePageView.getWebView((ModulePageView) placed.touchLayout.getChildAt(0))).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(ModulePageView.getWebView((ModulePageView) placed.touchLayout.getChildAt(0))).getLastLoadDataWithBaseURL().data.contains("Order 1006 has been placed"));
        assertTrue(ServerRule.call("/weshop/order/WsOrderDetail.json?OrderID=1006", null).contains("\"Count\": 3"));
        assertTrue(ServerRule.call("/weshop/order/WsOrderPay.json?TID=1006", null).contains("\"Total\": \"36.50\""));
        ServerRule.reset();
    }
}
