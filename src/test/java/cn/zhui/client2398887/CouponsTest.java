/*
 * Robolectric tests of the coupon list: its pages and row kinds, redeeming a code, and accepting
 * or rejecting a received coupon. Each test starts from restored server data, opens the activity
 * with start, and reads rows through the list's adapter. shown and find map positions to coupons
 * and titles to positions. dialogBox reaches into the latest dialog for its input and its button.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2398887.component.XListView;
import unnamed.CouponItem;


@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Before
    public void reset() throws Exception {
        // The tests change coupons on the server, and the ClassRule keeps one server for the whole
        // class, so its data is restored before each test.
        ServerRule.reset();
    }

    static MyCouponActivity start() throws Exception {
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        // The first page holds 21 rows. Waiting for both the first item and the full count keeps
        // tests from reading a half-filled adapter.
        waitFor(() -> shown(activity, 0) != null && MyCouponActivity.getListView(activity).getAdapter().getCount() >= 21);
        return activity;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The coupon that the list shows at a position, or null. */
    static CouponItem shown(MyCouponActivity activity, int position) {
        ListAdapter rows = MyCouponActivity.getListView(activity).getAdapter();
        // Returns null past the end, which is how find knows when to stop. The cast assumes every
        // adapter item is a CouponItem.
        return rows == null || position >= rows.getCount() ? null : (CouponItem) rows.getItem(position);
    }

    static int find(MyCouponActivity activity, String title) {
        // Linear scan that returns the first position whose title matches, or -1 when no shown
        // coupon has that title.
        for (int i = 0; shown(activity, i) != null; i++)
            if (shown(activity, i).title.equals(title)) return i;
        return -1;
    }

    static ViewGroup dialogBox() {
        // The dialog's content frame holds one custom view. Its child 0 is the code input, which
        // becomes a result TextView after success, and child 1 is the button.
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void myCouponsPagesShowsTheRowKindsOpensLinksAndShowsEmpty() throws Exception {
        MyCouponActivity activity = start();
        XListView list = MyCouponActivity.getListView(activity);
        ListAdapter rows = list.getAdapter();
        assertEquals(21, rows.getCount());
        assertEquals("Valid: no time limit", text(rows.getView(0, null, null), R.id.coupon_usage));
        // Row 1 is inflated from a layout without a subtitle view, so the list mixes row kinds.
        assertTrue(rows.getView(1, null, null).findViewById(R.id.coupon_subtitle) == null);
        assertEquals("Valid: 2026.12.01-2027.01.31", text(rows.getView(2, null, null), R.id.coupon_usage));
        assertEquals("Condition: orders over 20.00", text(rows.getView(2, null, null), R.id.item_title));
        assertEquals("5.00 (one a day)", text(rows.getView(20, null, null), R.id.item_title));

        // loadMore fetches the next page, which adds one coupon and marks the list as on its last
        // page. A refresh then drops back to the first 21 rows.
        list.loadMore();
        waitFor(() -> list.getAdapter().getCount() == 22);
        assertTrue(list.lastPage);
        MyCouponActivity.refresh(activity);
        waitFor(() -> list.getAdapter().getCount() == 21);

        // Clicking the row at position 1 starts an activity whose data is that coupon's link.
        list.performItemClick(null, 1, 1);
        assertEquals("http://bakery.example/coupon", shadowOf(activity).getNextStartedActivity().getDataString());

        // With both coupon lists empty, a refresh hides the list and shows the empty view.
        ServerRule.set("{\"user_coupons\":{\"Owned\":[],\"Received\":[]}}");
        MyCouponActivity.refresh(activity);
        waitFor(() -> MyCouponActivity.getEmptyView(activity).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void redeemingACodeAddsItsCouponOnceAndRejectsOthers() throws Exception {
        MyCouponActivity activity = start();
        View redeem = MyCouponActivity.getListView(activity).getChildAt(0);
        // The same code twice and then an unknown one: the first TEA5 adds its coupon, the second
        // is refused as used, and NO PE is refused as unknown.
        for (String code : new String[]{"TEA5", "TEA5", "NO PE"}) {
            // Worked out before the click, so it tells whether this pass is the first time TEA5 is
            // redeemed.
            boolean first = find(activity, "Tea 5 off") < 0;
            redeem.performClick();
            ((EditText) dialogBox().getChildAt(0)).setText(code);
            dialogBox().getChildAt(1).performClick();
            if (code.equals("TEA5") && first) {
                // On success the input is replaced by a plain TextView. EditText extends TextView,
                // so the check has to exclude it explicitly.
                waitFor(() -> dialogBox().getChildAt(0) instanceof TextView && !(dialogBox().getChildAt(0) instanceof EditText));
                assertEquals("You got: Tea 5 off", ((TextView) dialogBox().getChildAt(0)).getText().toString());
                dialogBox().getChildAt(1).performClick();
                // Confirming puts the new coupon at the top, and the list stays on its last page.
                waitFor(() -> find(activity, "Tea 5 off") == 0);
                assertTrue(MyCouponActivity.getListView(activity).lastPage);
            } else {
                String expected = code.equals("TEA5") ? "This code has already been used" : "No such code";
                waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
            }
        }
        // Stopping the server makes the next redeem fail with the load-error toast. The finally
        // block starts it again so later tests still have a server.
        server.after();
        try {
            redeem.performClick();
            ((EditText) dialogBox().getChildAt(0)).setText("TEA6");
            dialogBox().getChildAt(1).performClick();
            waitFor(() -> activity.getString(R.string.load_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.before();
        }
        // The progress dialog is closed after a failed request too, not only after a successful
        // one.
        assertTrue(!MyCouponActivity.getProgressDialog(activity).isShowing());
    }

    @Test
    public void aReceivedCouponIsAcceptedOrRejectedOnTheServer() throws Exception {
        MyCouponActivity activity = start();
        int gift = find(activity, "A gift from Cup Corner");
        View row = MyCouponActivity.getListView(activity).getAdapter().getView(gift, null, null);
        row.findViewById(R.id.coupon_use).performClick();
        // Accepting the gift moves it to the top with a record id of 0.
        waitFor(() -> find(activity, "A gift from Cup Corner") == 0 && shown(activity, 0).recordId == 0);

        ServerRule.set("{\"user_coupons\":{\"Received\":[{\"Type\":1,\"RecordID\":502,\"Title\":\"Another gift\"}]}}");
        MyCouponActivity.refresh(activity);
        waitFor(() -> find(activity, "Another gift") >= 0);
        // Binding into the earlier row as the recycled view checks that a coupon with no note
        // clears the note text left over from the gift.
        assertEquals("", text(MyCouponActivity.getListView(activity).getAdapter().getView(find(activity, "Another gift"), row, null), R.id.coupon_note));
        MyCouponActivity.getListView(activity).getAdapter().getView(find(activity, "Another gift"), null, null).findViewById(R.id.coupon_view).performClick();
        waitFor(() -> find(activity, "Another gift") < 0);
        // After rejecting, the coupon is gone from the list and from the server's received list
        // fetched with ft=-2.
        assertTrue(!ServerRule.call("/weshop/coupon/wsusercouponlist.json?ft=-2", null).contains("Another gift"));
    }
}
