/*
 * Loads a shop's goods and shows them two to a row in a list. show creates an empty adapter and a
 * loading dialog, registers pull-to-refresh with the activity, and starts the first load. load
 * fetches on a worker thread into the info field and always posts ShopHomeRefresher afterwards.
 * refresh then dismisses the dialog and either reports an error or pairs the items into rows. It
 * also sets the activity header and hands the rows to the adapter.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.PageReloadCallback;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeInfo;
import unnamed.ShopHomeRefresher;
import unnamed.ShopItemPair;

/**
 * A shop's home page: its goods two a row, each with its picture, title and price; a tap runs the
 * goods' action.
 */
public class WeShopShopHomeView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private final Handler handler = new Handler();
    private LoadingDialog progressDialog;
    private ShopHomeAdapter adapter;
    private ShopHomeInfo info;

    public WeShopShopHomeView(Context context) {
        super(context);
    }

    public void show(BaseActivity activity, ActionItem actionItem) {
        this.activity = activity;
        this.actionItem = actionItem;
        ListView list = new ListView(activity);
        // The adapter starts with no rows, and refresh replaces them.
        adapter = new ShopHomeAdapter(this, activity, new ArrayList<ShopItemPair>());
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressDialog = LoadingDialog.create(activity);
        // Pull-to-refresh runs the same load as the first display.
        activity.pageReloadCallback = new PageReloadCallback() {
            public void onPullRefresh() {
                load();
            }
        };
        load();
    }

    private void load() {
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // sourceId is followed directly by actionParam, so sourceId 5 and actionParam
                    // "&x=1" give "SourceID=5&x=1".
                    info = ApiClient.getShopHome(activity, "SourceID=" + actionItem.sourceId + actionItem.actionParam);
                } catch (Exception e) {
                    // Any exception leaves info null, which refresh reports with the load_error
                    // string.
                    info = null;
                }
                // The refresher is posted whether or not the fetch succeeded, so the dialog is
                // always dismissed.
                handler.post(new ShopHomeRefresher(WeShopShopHomeView.this));
            }
        }).start();
    }

    /** Shows the loaded goods, paired into rows, or what went wrong. */
    public static void refresh(WeShopShopHomeView view) {
        view.progressDialog.dismiss();
        if (view.info == null || !view.info.status.success) {
            // With no info the status passed is null; otherwise the server's message and status
            // are used.
            ActionLauncher.showError(view.activity, view.info == null ? view.activity.getString(R.string.load_error) : view.info.status.message, view.info == null ? null : view.info.status);
            return;
        }
        ArrayList<ShopItemPair> rows = new ArrayList<ShopItemPair>();
        // Five items give rows (0,1), (2,3) and (4,null). No items give no rows.
        for (int i = 0; i < view.info.items.size(); i += 2) {
            ShopItemPair pair = new ShopItemPair(view);
            pair.first = view.info.items.get(i);
            pair.second = i + 1 < view.info.items.size() ? view.info.items.get(i + 1) : null;
            rows.add(pair);
        }
        // The header title and actions are set only on a successful load.
        view.activity.setHeader(view.info.title, view.info.status.actions);
        view.adapter.setItems(rows);
        view.adapter.notifyDataSetChanged();
    }

    public static int getScreenWidth(WeShopShopHomeView view) {
        return view.activity.screenWidth;
    }
}
