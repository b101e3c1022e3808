/*
 * Lists the user's coupons in a paged XListView, with a redeem button as its header.
 * Pull-to-refresh posts CouponRefreshRunnable. Load-more advances currentPage and runs
 * CouponPageRunnable on a new thread. Worker runnables and tasks get this activity and reach its
 * list, response, page counters, views and handler through the static accessors. updateList then
 * rebuilds the adapter over the current coupon list. Redeeming, drawing, accepting and rejecting
 * each start their own thread or dialog.
 */
package cn.zhui.client2398887;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.component.XListView;

import java.util.ArrayList;

import unnamed.AcceptCouponTask;
import unnamed.CouponDrawRunnable;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListAdapter;
import unnamed.CouponListResponse;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageRunnable;
import unnamed.CouponRedeemClickListener;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponResultHandler;
import unnamed.DismissClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.PageReloadCallback;
import unnamed.RejectCouponTask;

/**
 * My coupons: 20 a page under a header row that redeems a code; received coupons are accepted or
 * rejected; a coupon with a link opens it.
 */
public class MyCouponActivity extends Activity {
    private XListView listView;
    private TextView emptyView;
    /**
     * Created on the main thread with this activity, so messages posted from worker threads are
     * handled there.
     */
    private final Handler handler = new CouponResultHandler(this);
    private LoadingDialog progressDialog;
    /**
     * setCoupons can swap this for a new list, but the adapter made in onCreate still holds the
     * old one; updateList builds a fresh adapter to show the current list.
     */
    private ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
    private CouponListResponse response;
    /**
     * 1-based. refresh resets it to 1, and load-more increments it before fetching.
     */
    private int currentPage = 1;
    /**
     * Starts at 1 and changes only through setPageCount.
     */
    private int pageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = LoadingDialog.create(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        listView = new XListView(this);
        Button redeem = new Button(this);
        redeem.setText(R.string.coupon_redeem);
        redeem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showRedeemDialog();
            }
        });
        // The header takes position 0, so the item click listener sees coupon positions shifted by
        // one.
        listView.addHeaderView(redeem);
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        // The first callback posts a refresh to the handler; the second advances the page and
        // fetches it.
        listView.setCallbacks(new PageReloadCallback() {
            public void onPullRefresh() {
                handler.post(new CouponRefreshRunnable(MyCouponActivity.this));
            }
        }, new PageReloadCallback() {
            public void onPullRefresh() {
                // Incremented before the thread starts so CouponPageRunnable reads the new page
                // number.
                currentPage++;
                new Thread(new CouponPageRunnable(MyCouponActivity.this)).start();
            }
        });
        listView.setAdapter(new CouponListAdapter(this, this, coupons));
        page.addView(listView);
        emptyView = new TextView(this);
        emptyView.setText(R.string.coupon_none);
        emptyView.setVisibility(View.GONE);
        // Tapping the empty message posts the same refresh as a pull, so the list can be reloaded
        // from the empty state.
        emptyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handler.post(new CouponRefreshRunnable(MyCouponActivity.this));
            }
        });
        page.addView(emptyView);
        setContentView(page);
        // Initial load of page 1.
        refresh(this);
    }

    private void showRedeemDialog() {
        Dialog dialog = new Dialog(this);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        box.addView(input);
        Button ok = new Button(this);
        ok.setText(R.string.title_action_ok);
        // The listener gets the input and the dialog, so it can read the entered code and close
        // the dialog.
        ok.setOnClickListener(new CouponRedeemClickListener(this, input, dialog));
        box.addView(ok);
        Button cancel = new Button(this);
        cancel.setText(R.string.title_action_cancel);
        cancel.setOnClickListener(new DismissClickListener(this, dialog));
        box.addView(cancel);
        dialog.setContentView(box);
        dialog.show();
    }

    /** Loads page 1 again. */
    public static void refresh(MyCouponActivity activity) {
        // Reset before the thread starts, so the runnable reads page 1.
        activity.currentPage = 1;
        new Thread(new CouponPageRunnable(activity)).start();
    }

    /** Loads all the user's coupons again, after one has been taken, accepted or rejected. */
    public static void reloadCoupons(MyCouponActivity activity) {
        // lastPage is set on the calling thread before the reload thread starts.
        activity.listView.lastPage = true;
        new Thread(new CouponLoadRunnable(activity)).start();
    }

    public static void updateList(MyCouponActivity activity) {
        activity.listView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        // The adapter is built over whatever list coupons holds now, and stopLoadMore ends the
        // load-more state. This touches views, so it must run on the main thread.
        activity.listView.setAdapter(new CouponListAdapter(activity, activity, activity.coupons));
        activity.listView.stopLoadMore();
    }

    public static void drawCoupon(MyCouponActivity activity, String key) {
        // The progress dialog is shown on the calling thread before the draw thread starts.
        activity.progressDialog.show();
        new Thread(new CouponDrawRunnable(activity, key)).start();
    }

    /**
     * Shows the returned text with a single OK button that dismisses the dialog. It creates views,
     * so it must run on the main thread.
     */
    public static void onCouponDrawn(MyCouponActivity activity, String data) {
        Dialog dialog = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(data);
        box.addView(text);
        Button ok = new Button(activity);
        ok.setText(R.string.title_action_ok);
        ok.setOnClickListener(new DismissDialogClickListener(activity, dialog));
        box.addView(ok);
        dialog.setContentView(box);
        dialog.show();
    }

    /** Accepts a received coupon. */
    public static void useCoupon(MyCouponActivity activity, int recordId) {
        // recordId names the received coupon record, and the task runs on a new thread.
        new Thread(new AcceptCouponTask(activity, recordId)).start();
    }

    /** Rejects a received coupon. */
    public static void viewCoupon(MyCouponActivity activity, int recordId) {
        // Uses the same threading as useCoupon but runs RejectCouponTask.
        new Thread(new RejectCouponTask(activity, recordId)).start();
    }

    public static Context getContext(MyCouponActivity activity) {
        return activity;
    }

    public static Handler getHandler(MyCouponActivity activity) {
        return activity.handler;
    }

    public static LoadingDialog getProgressDialog(MyCouponActivity activity) {
        return activity.progressDialog;
    }

    public static XListView getListView(MyCouponActivity activity) {
        return activity.listView;
    }

    public static TextView getEmptyView(MyCouponActivity activity) {
        return activity.emptyView;
    }

    public static ArrayList<CouponItem> getCoupons(MyCouponActivity activity) {
        return activity.coupons;
    }

    /**
     * Replaces the list reference only; the adapter already set keeps the previous list until
     * updateList runs.
     */
    public static void setCoupons(MyCouponActivity activity, ArrayList<CouponItem> coupons) {
        activity.coupons = coupons;
    }

    public static CouponListResponse getResponse(MyCouponActivity activity) {
        return activity.response;
    }

    public static void setResponse(MyCouponActivity activity, CouponListResponse response) {
        activity.response = response;
    }

    public static int getCurrentPage(MyCouponActivity activity) {
        return activity.currentPage;
    }

    public static void setCurrentPage(MyCouponActivity activity, int page) {
        activity.currentPage = page;
    }

    public static int getPageCount(MyCouponActivity activity) {
        return activity.pageCount;
    }

    public static void setPageCount(MyCouponActivity activity, int count) {
        activity.pageCount = count;
    }
}
