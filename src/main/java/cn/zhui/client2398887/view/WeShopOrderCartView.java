/*
 * Shows an order cart as a ListView driven by CartItemAdapter after load has fetched the cart on a
 * worker thread and posted the result back through View.post. showCart stores the activity and
 * merges the cart's spec and coupon maps into the public specMap and couponMap. showGroupChooser
 * opens a dialog with a row of spec buttons over a coupon list. Tapping a coupon marks only that
 * coupon selected, refreshes the cart adapter and closes the dialog.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CartItemAdapter;
import unnamed.CartSpecInfo;
import unnamed.CartSummaryAdapter;
import unnamed.CouponItem;
import unnamed.OrderCartInfo;

/**
 * The order cart: dish rows with their count, specs and coupon state, and coupon rows whose amount
 * is filled in; a dish's discount area opens the chooser of its specs and coupons.
 */
public class WeShopOrderCartView extends FrameLayout {
    private BaseActivity activity;
    private ListView listView;
    private CartItemAdapter adapter;
    /**
     * Stays -1 until setSelectedCoupon stores an id.
     */
    private int selectedCoupon = -1;
    /**
     * Filled by putAll in showCart, so a later cart overwrites matching keys but keeps entries
     * under other keys.
     */
    public HashMap<Integer, ArrayList> specMap = new HashMap<Integer, ArrayList>();
    public HashMap<Integer, ArrayList> couponMap = new HashMap<Integer, ArrayList>();

    public WeShopOrderCartView(Context context) {
        super(context);
    }

    /** Loads the order cart of the action, then shows it. */
    public void load(final BaseActivity activity, final ActionItem action) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    final OrderCartInfo info = ApiClient.getOrderCart(activity, action.actionParam);
                    // View.post queues the result onto the UI thread; a failed status goes to
                    // ActionLauncher.showError with the message and the status.
                    post(new Runnable() {
                        public void run() {
                            if (info.status.success) showCart(activity, info);
                            else ActionLauncher.showError(activity, info.status.message, info.status);
                        }
                    });
                } catch (Exception e) {
                    // Exceptions are only printed; no cart and no error is shown.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void showCart(BaseActivity activity, OrderCartInfo info) {
        this.activity = activity;
        specMap.putAll(info.specs);
        couponMap.putAll(info.coupons);
        listView = new ListView(activity);
        adapter = new CartItemAdapter(this, info.items, activity);
        listView.setAdapter(adapter);
        addView(listView);
    }

    /** Adds a button for each spec. */
    public void fillSpecLayout(List specs, LinearLayout layout) {
        // Cleared first, so refilling the same layout does not duplicate buttons; the buttons get
        // no click listener here.
        layout.removeAllViews();
        for (Object spec : specs) {
            Button button = new Button(activity);
            // Each element is cast to CartSpecInfo, so any other element type throws
            // ClassCastException.
            button.setText(((CartSpecInfo) spec).title);
            layout.addView(button);
        }
    }

    public static String getPricePrefix(WeShopOrderCartView view) {
        // Read from the resources on each call rather than cached.
        return view.getResources().getString(R.string.price_prefix);
    }

    public static void setSelectedCoupon(WeShopOrderCartView view, int couponId) {
        view.selectedCoupon = couponId;
    }

    /** The chooser of a dish group: its specs, then its coupons; a coupon picked is the group's. */
    public static void showGroupChooser(final WeShopOrderCartView view, int groupId, List specs, final ArrayList coupons) {
        // Uses view.activity and view.adapter, so showCart must have run first.
        LinearLayout box = new LinearLayout(view.activity);
        box.setOrientation(LinearLayout.VERTICAL);
        LinearLayout specRow = new LinearLayout(view.activity);
        view.fillSpecLayout(specs, specRow);
        box.addView(specRow);
        ListView list = new ListView(view.activity);
        list.setAdapter(new CartSummaryAdapter(view, view.activity, coupons));
        box.addView(list);
        // The dialog is shown before the list's listener is set; it is kept in a final local so
        // the listener can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(view.activity).setTitle(R.string.discount_choose).setView(box).show();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Clears every other coupon's flag: with three coupons, tapping position 1 leaves
                // the flags false, true, false. This assumes the list rows map one to one onto
                // coupons in order.
                for (int i = 0; i < coupons.size(); i++) ((CouponItem) coupons.get(i)).selected = i == position;
                // The cart's adapter, not the chooser's, is notified, so the dish rows redraw with
                // the new coupon state.
                view.adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }
}
