/*
 * Builds the order confirmation screen in code and keeps the state that the separate listener and
 * adapter classes share with it through static accessors. showOrderSubmit must run first, because
 * it sets the activity, the order and the views that every accessor returns. The count dialog, the
 * coupon list and the submit button hand this view to their listeners, and those listeners read or
 * change its fields. The total is the price times the count plus a running adjustment, and it is
 * computed when the screen is built. getSubmitData rebuilds the action parameters from the saved
 * base string each time it is called.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.MyRange;

import unnamed.CouponChoiceListener;
import unnamed.CouponItem;
import unnamed.DialogCloseClickListener;
import unnamed.DialogDismissListener;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitInfo;
import unnamed.RangeSelectClickListener;
import unnamed.SubmitItemAdapter;
import unnamed.SubmitOrderResult;

/**
 * The order confirmation: the goods, the count to buy, a coupon that the server reprices the
 * order with, the total, and the button that submits the order.
 */
public class WeShopOrderSubmitView extends LinearLayout {
    private BaseActivity activity;
    private OrderSubmitInfo order;
    /**
     * This is the action parameter as it was when the screen was built. getSubmitData appends
     * BuyCount and CouponID to this copy, so calling it twice never stacks two sets of parameters.
     */
    private String baseParam;
    private CouponItem coupon;
    private SubmitOrderResult result;
    private TextView countView;
    private TextView totalView;
    /**
     * This running sum starts at 0 and changes only through addAdjustment and subtractAdjustment.
     * getTotal adds it to the price times the count.
     */
    private double adjustment;
    /**
     * couponAmount and discountAmount are only stored and read back through the static accessors.
     * Nothing in this class uses them in the total.
     */
    private double couponAmount;
    private double discountAmount;

    public WeShopOrderSubmitView(Context context) {
        super(context);
    }

    public void showOrderSubmit(BaseActivity activity, OrderSubmitInfo info) {
        this.activity = activity;
        order = info;
        baseParam = info.action.actionParam;
        setOrientation(VERTICAL);
        TextView goods = new TextView(activity);
        // The unit price is formatted to two decimals after the price prefix resource, so 12.5
        // shows as "12.50".
        goods.setText(info.goods + "  " + getPricePrefix(this) + String.format("%.2f", info.price));
        addView(goods);
        countView = new TextView(activity);
        countView.setText(String.format(getResources().getString(R.string.order_buy_count4), info.buyCount));
        countView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Dialog dialog = new Dialog(WeShopOrderSubmitView.this.activity);
                LinearLayout box = new LinearLayout(WeShopOrderSubmitView.this.activity);
                box.setOrientation(VERTICAL);
                // The picker starts at the current buyCount and is bounded above by maxCount. OK
                // hands the dialog and this range to RangeSelectClickListener.
                MyRange range = new MyRange(WeShopOrderSubmitView.this.activity, order.buyCount, order.maxCount);
                box.addView(range);
                box.addView(button(R.string.title_action_ok, new RangeSelectClickListener(WeShopOrderSubmitView.this, dialog, range)));
                box.addView(button(R.string.title_action_cancel, new DialogCloseClickListener(WeShopOrderSubmitView.this, dialog)));
                dialog.setContentView(box);
                dialog.show();
            }
        });
        addView(countView);
        // The coupon button is added only when the order has at least one coupon. Without it no
        // coupon can be set, and CouponID is sent as 0.
        if (info.coupons.size() > 0) addView(button(R.string.discount_choose, new OnClickListener() {
            public void onClick(View v) {
                ListView list = new ListView(WeShopOrderSubmitView.this.activity);
                list.setAdapter(new SubmitItemAdapter(WeShopOrderSubmitView.this, WeShopOrderSubmitView.this.activity, order.coupons));
                Dialog dialog = new AlertDialog.Builder(WeShopOrderSubmitView.this.activity).setView(list).show();
                // The item listener is attached after show(), because it needs the dialog that
                // show() returns.
                list.setOnItemClickListener(new CouponChoiceListener(WeShopOrderSubmitView.this, dialog));
            }
        }));
        totalView = new TextView(activity);
        // The total is written once here. Later changes to the count or the adjustment reach the
        // screen only through getTotalView.
        totalView.setText(getPricePrefix(this) + String.format("%.2f", getTotal(this)));
        addView(totalView);
        addView(button(R.string.order_submit, new OrderSubmitClickListener(this)));
    }

    private Button button(int text, OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView view) {
        return view.activity;
    }

    public static OrderSubmitInfo getOrder(WeShopOrderSubmitView view) {
        return view.order;
    }

    /** The order with its action's parameters brought up to the count and coupon chosen. */
    public static OrderSubmitInfo getSubmitData(WeShopOrderSubmitView view) {
        // With baseParam "a=1", buyCount 3 and coupon id 7, this gives
        // "a=1&BuyCount=3&CouponID=7". It overwrites actionParam on the shared order object
        // itself.
        view.order.action.actionParam = view.baseParam + "&BuyCount=" + view.order.buyCount + "&CouponID=" + (view.coupon == null ? 0 : view.coupon.id);
        return view.order;
    }

    public static void setCoupon(WeShopOrderSubmitView view, CouponItem coupon) {
        view.coupon = coupon;
    }

    public static TextView getCountView(WeShopOrderSubmitView view) {
        return view.countView;
    }

    public static void setResult(WeShopOrderSubmitView view, SubmitOrderResult result) {
        view.result = result;
    }

    public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(message)
                .setPositiveButton(R.string.title_action_ok, new DialogDismissListener()).show();
    }

    public static void setCouponAmount(WeShopOrderSubmitView view, double amount) {
        view.couponAmount = amount;
    }

    public static void setDiscountAmount(WeShopOrderSubmitView view, double amount) {
        view.discountAmount = amount;
    }

    public static void addAdjustment(WeShopOrderSubmitView view, double amount) {
        view.adjustment += amount;
    }

    public static void subtractAdjustment(WeShopOrderSubmitView view, double amount) {
        view.adjustment -= amount;
    }

    public static double getDiscountAmount(WeShopOrderSubmitView view) {
        return view.discountAmount;
    }

    public static double getCouponAmount(WeShopOrderSubmitView view) {
        return view.couponAmount;
    }

    public static String getPricePrefix(WeShopOrderSubmitView view) {
        return view.getResources().getString(R.string.price_prefix);
    }

    /** The total: the goods at the current count, less what the coupon and discount take off. */
    public static double getTotal(WeShopOrderSubmitView view) {
        // With price 10.0, buyCount 3 and adjustment -5.0, the total is 25.0.
        return view.order.price * view.order.buyCount + view.adjustment;
    }

    public static TextView getTotalView(WeShopOrderSubmitView view) {
        return view.totalView;
    }
}
