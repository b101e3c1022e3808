/*
 * Checks paying for an order, both from the order detail through WeShopPayActivity and through
 * PaylistActivity's list of payment types. Each step picks its outcome before the click: the
 * payment answer through AlipayStandIn.nextResult and the order state through ServerRule.set.
 * Results are read from the latest alert dialog or toast. dialogAfter skips progress dialogs and
 * the dialog already seen, so a new answer is not mistaken for the old one. Order 1001 is moved to
 * state 4 and back to 3, so the server data is left as the other tests expect it.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.AlipayStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.NetworkUtil;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Gives the message text of an alert dialog through its shadow.
     */
    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Waits for a shown dialog other than the one before, and gives it. */
    static AlertDialog dialogAfter(AlertDialog before) throws Exception {
        // A ProgressDialog can be the newest dialog while a request runs, so it is skipped. The
        // dialog passed in is skipped too, because when two answers have the same text it would
        // otherwise match at once.
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().equals(before) && ShadowAlertDialog.getLatestAlertDialog().isShowing() && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return dialog();
    }

    /**
     * Clicks the positive button; each check and leave action here asks for confirmation first.
     */
    static void answer(AlertDialog question) throws Exception {
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void payAnswersUnpaidChecksTheServerAndLeaves() throws Exception {
        BaseActivity detail = OrdersTest.launch(233, "OrderID=1001");
        ((LinearLayout) ((ViewGroup) detail.touchLayout.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        // The wait needs both a started-for-result intent and no showing dialog, so the intent is
        // read only after the detail's dialog has closed.
        waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null && !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Intent toPay = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The pay screen gets the order id as the long extra "TID".
        assertEquals(1001L, toPay.getLongExtra("TID", 0));
        WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, toPay).setup().get();
        // The pay page is the first child of the content view: child 0 is the summary line, child
        // 1 pays, child 2 checks the server, and child 3 leaves.
        LinearLayout page = (LinearLayout) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> ((TextView) page.getChildAt(0)).getText().toString().equals("Order 1001: 25.00"));

        page.getChildAt(1).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        // Here the payment comes back as cancelled, shown in a dialog rather than a toast.
        assertEquals("You cancelled the payment", message(dialog()));

        page.getChildAt(2).performClick();
        answer(dialog());
        // While the order is still unpaid on the server, the check reports that the payment has
        // not arrived.
        waitFor(() -> "The payment has not arrived yet".equals(ShadowToast.getTextOfLatestToast()));
        // Between the rule's after and before hooks the check gives the same toast. The toast
        // record is reset first so only a new toast ends the wait, and the finally block restores
        // the rule.
        server.after();
        try {
            ShadowToast.reset();
            page.getChildAt(2).performClick();
            answer(dialog());
            waitFor(() -> "The payment has not arrived yet".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.before();
        }
        // State 4 makes the check pass and the pay screen finish. Its result code is fed back to
        // the detail, which reloads and shows "Awaiting shipment" in its summary row, row 1 after
        // the single item.
        ServerRule.set("{\"orders\":{\"1001\":{\"State\":4}}}");
        page.getChildAt(2).performClick();
        answer(dialog());
        waitFor(pay::isFinishing);
        shadowOf(detail).receiveResult(toPay, shadowOf(pay).getResultCode(), null);
        waitFor(() -> "Awaiting shipment".equals(OrdersTest.text(((ListView) ((ViewGroup) detail.touchLayout.getChildAt(0)).getChildAt(0)).getAdapter().getView(1, null, null), R.id.order_status)));
        // Finishing also starts a screen with buyok set to true, and a BaseActivity built from
        // that intent shows the thank-you text.
        Intent after = shadowOf(pay).getNextStartedActivity();
        assertTrue(after.getBooleanExtra("buyok", false));
        BaseActivity thanks = Robolectric.buildActivity(BaseActivity.class, after).setup().get();
        assertEquals("Thank you, the order is paid", ((TextView) thanks.touchLayout.getChildAt(0)).getText().toString());
        // Returns 1001 to state 3 so it is unpaid again for the leave check and for other tests.
        ServerRule.set("{\"orders\":{\"1001\":{\"State\":3}}}");

        WeShopPayActivity leaving = Robolectric.buildActivity(WeShopPayActivity.class, toPay).setup().get();
        ((LinearLayout) ((ViewGroup) leaving.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3).performClick();
        // Leaving through child 3 confirms and then finishes with buyok false; the default of true
        // makes a missing extra fail this check.
        answer(dialog());
        waitFor(leaving::isFinishing);
        assertFalse(shadowOf(leaving).getNextStartedActivity().getBooleanExtra("buyok", true));
    }

    @Test
    public void payListPaysThroughTheStandInsAndChecksTheSignature() throws Exception {
        // The list gets order 1002, payment types "1,2" and uiControl 5; the two types become rows
        // 0 and 1.
        ActionItem item = new ActionItem();
        item.actionType = 242;
        item.sourceId = "1002";
        item.payTypeList = "1,2";
        item.uiControl = 5;
        PaylistActivity list = Robolectric.buildActivity(PaylistActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
        ListView types = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Pay with UnionPay", types.getAdapter().getItem(1));

        // The first try on row 0 reports a cancelled payment, and the dialog is dismissed so
        // dialogAfter can tell the next one apart.
        types.performItemClick(null, 0, 0);
        AlertDialog cancelled = dialog();
        assertEquals("You cancelled the payment", message(cancelled));
        cancelled.dismiss();

        // A success status whose sign is not the expected hash is refused with the verification
        // dialog. A success with an empty result is refused the same way, and the list stays open
        // after both.
        AlipayStandIn.nextResult = "resultStatus={9000};memo={};result={out_trade_no=\"1002\"&sign=\"forged\"}";
        types.performItemClick(null, 0, 0);
        AlertDialog forged = dialogAfter(cancelled);
        assertEquals("The payment answer could not be verified", message(forged));
        forged.dismiss();
        AlipayStandIn.nextResult = "resultStatus={9000};memo={};result={}";
        types.performItemClick(null, 0, 0);
        assertEquals("The payment answer could not be verified", message(dialogAfter(forged)));
        assertFalse(list.isFinishing());

        // Row 1 reports that its plug-in is missing and offers Retry.
        types.performItemClick(null, 1, 1);
        waitFor(() -> shadowOf(dialog()).getMessage() != null && message(dialog()).equals("The UnionPay plug-in is not installed"));
        assertEquals("Retry", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // The valid sign is NetworkUtil.hash over the out_trade_no text with "key-1002" appended,
        // so it depends on the order id. With this sign the list finishes with result code 5, the
        // uiControl given above.
        AlipayStandIn.nextResult = "resultStatus={9000};memo={};result={out_trade_no=\"1002\"&sign=\"" + NetworkUtil.hash("out_trade_no=\"1002\"key-1002") + "\"}";
        types.performItemClick(null, 0, 0);
        waitFor(list::isFinishing);
        assertEquals(5, shadowOf(list).getResultCode());
    }
}
