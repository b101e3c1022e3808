/*
 * Lists orders in one ListView, one two-line text row per order; tapping a row launches that
 * order's action. showOrders sets the header, registers this view as the activity's load callback,
 * and draws the first data. load ignores its first call; later calls refetch on a worker thread
 * and hand a successful result to OrderViewUpdater on the handler's thread. refresh rebuilds both
 * the adapter and the orders list that taps index into.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client2398887.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.Loadable;
import unnamed.MyOrderInfo;
import unnamed.OrderSummary;
import unnamed.OrderViewUpdater;

/**
 * My orders in one state: a row an order; a tap opens its detail. Coming back reloads the list.
 */
public class WeShopMyOrderView extends FrameLayout implements Loadable {
    private BaseActivity activity;
    private String param;
    private ListView listView;
    private ArrayList<OrderSummary> orders;
    private boolean shown;
    private final Handler handler = new Handler();

    public WeShopMyOrderView(Context context) {
        super(context);
    }

    public void showOrders(BaseActivity activity, MyOrderInfo info, String hint, String param) {
        this.activity = activity;
        this.param = param;
        activity.setHeader(hint, null);
        listView = new ListView(activity);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes orders, which refresh replaces together with the adapter, so
                // row n and orders.get(n) always match.
                ActionLauncher.launch(WeShopMyOrderView.this.activity, orders.get(position).action, null);
            }
        });
        addView(listView);
        // Makes this view the target of the activity's load calls, replacing the previous
        // callback.
        activity.loadCallback = this;
        refresh(info);
    }

    public void refresh(MyOrderInfo info) {
        orders = info.orders;
        ArrayList<String> rows = new ArrayList<String>();
        // Each row is "id  status" then "description  price": id 1001, status Paid, description
        // Tea and price 9.90 give "1001  Paid\nTea  9.90".
        for (OrderSummary order : orders) rows.add(order.orderId + "  " + order.orderStatus + "\n" + order.description + "  " + order.totalPrice);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
    }

    public void load() {
        // The first call only sets the flag: the data passed to showOrders is already on screen,
        // so no fetch is made.
        if (!shown) {
            shown = true;
            return;
        }
        final OrderViewUpdater updater = new OrderViewUpdater(this);
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Refetches with the stored param and the fixed arguments 20 and 1.
                    final MyOrderInfo info = ApiClient.getMyOrders(activity, param, 20, 1);
                    // A failed status or any exception leaves the list as it was; exceptions are
                    // only printed.
                    if (info.status.success) handler.post(new Runnable() {
                        public void run() {
                            updater.refresh(info);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
