/*
 * Shows an order's detail as a ListView of OrderDetailAdapter rows that takes the free height,
 * above a row of at most two action buttons. showOrderDetail builds the layout, creates the
 * OrderDetailLoadTask returned by getLoadTask, installs an OrderDetailResultHandler as the
 * activity's result callback, and binds the data. bind rebuilds the adapter and buttons from the
 * current detail; setDetail only swaps the detail, and onDetailLoaded posts bind to the handler's
 * thread, so new data appears only once both have run. Dialogs close through
 * OrderDetailDismissListener.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import unnamed.ActionItem;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailInfo;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailResultHandler;
import unnamed.OrderDetailReturnClickListener;
import unnamed.OrderDetailSecondActionListener;

/**
 * An order's detail: its product rows and summary, and the order's buttons. It loads again when a
 * screen that it opened reports a change (60235).
 */
public class WeShopOrderDetailPage extends LinearLayout {
    private BaseActivity activity;
    private OrderDetailInfo detail;
    private ListView listView;
    private LinearLayout buttons;
    /**
     * Bound to the looper of the thread constructing the page, so onDetailLoaded's posted bind
     * runs there.
     */
    private final Handler handler = new Handler();
    private OrderDetailLoadTask loadTask;

    public WeShopOrderDetailPage(Context context) {
        super(context);
    }

    public void showOrderDetail(BaseActivity activity, OrderDetailInfo detail) {
        this.activity = activity;
        this.detail = detail;
        setOrientation(VERTICAL);
        listView = new ListView(activity);
        // Height 0 with weight 1 gives the list all height left above the button row.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        buttons = new LinearLayout(activity);
        addView(buttons);
        loadTask = new OrderDetailLoadTask(this);
        // Replaces the activity's previous result callback, so results from screens opened later
        // come to this page.
        activity.resultCallback = new OrderDetailResultHandler(this);
        bind();
    }

    private void bind() {
        // A new adapter is built on each bind, so the rows follow whatever detail is current.
        listView.setAdapter(new OrderDetailAdapter(this, activity, detail));
        buttons.removeAllViews();
        // At most two buttons: three actions give two buttons and no button for the third; no
        // actions leave the row empty.
        for (int i = 0; i < detail.actions.size() && i < 2; i++) {
            final ActionItem action = detail.actions.get(i);
            Button button = new Button(activity);
            button.setText(action.title);
            // The first action always uses OrderDetailActionListener, whatever its confirmRequired
            // flag; the second uses OrderDetailSecondActionListener unless it needs confirmation.
            if (i == 0) button.setOnClickListener(new OrderDetailActionListener(this, action));
            else if (!action.confirmRequired) button.setOnClickListener(new OrderDetailSecondActionListener(this, action));
            else button.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {
                    // A fresh listener is made on each tap and run with a null view only when OK
                    // is pressed; Cancel goes to OrderDetailDismissListener.
                    final OrderDetailReturnClickListener ok = new OrderDetailReturnClickListener(WeShopOrderDetailPage.this);
                    // The prompt is the action's title followed by a question mark.
                    new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(action.title + "?")
                            .setPositiveButton(R.string.title_action_ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ok.onClick(null);
                                }
                            }).setNegativeButton(R.string.title_action_cancel, new OrderDetailDismissListener(WeShopOrderDetailPage.this)).show();
                }
            });
            buttons.addView(button);
        }
    }

    /** Called on the loading thread once a new detail is in. */
    public void onDetailLoaded() {
        // Posting moves bind onto the handler's thread, since views must not be changed from the
        // loading thread.
        handler.post(new Runnable() {
            public void run() {
                bind();
            }
        });
    }

    public static OrderDetailLoadTask getLoadTask(WeShopOrderDetailPage page) {
        return page.loadTask;
    }

    public static void setDetail(WeShopOrderDetailPage page, OrderDetailInfo detail) {
        // Does not redraw; bind runs only on a later onDetailLoaded or showOrderDetail.
        page.detail = detail;
    }

    public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
        // OK goes to OrderDetailDismissListener built with this page, the same listener that
        // cancels the confirm dialog.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(message)
                .setPositiveButton(R.string.title_action_ok, new OrderDetailDismissListener(page)).show();
    }

    public static BaseActivity getActivity(WeShopOrderDetailPage page) {
        return page.activity;
    }

    public static OrderDetailInfo getDetail(WeShopOrderDetailPage page) {
        return page.detail;
    }

    public static Handler getHandler(WeShopOrderDetailPage page) {
        return page.handler;
    }
}
