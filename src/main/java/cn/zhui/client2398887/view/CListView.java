/*
 * Shows a paged item list fetched 20 items at a time. show lays out a home button, the list with a
 * progress-bar footer, and a hidden empty message, then starts the first load. loadTask runs on a
 * worker thread and always posts showPage back through the handler. showPage either appends the
 * new items or replaces the old ones, depending on refresh. The scroll listener drives the later
 * pages through nextPage, setRefresh and the loadTask getter, reading page, pageCount and loading
 * to decide when to fetch.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListAdapter;
import unnamed.ListScrollListener;
import unnamed.CouponListInfo;
import unnamed.ListHomeClickListener;
import unnamed.ListItemData;
import unnamed.ScrollPagingListener;

/**
 * The simple list: an item list by pages of 20, the next page when its end shows, a home button,
 * and an empty message when the last item is removed.
 */
public class CListView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    private LinearLayout listLayout;
    private LinearLayout emptyLayout;
    private View footerView;
    private CListAdapter listAdapter;
    private final ArrayList<ListItemData> items = new ArrayList<ListItemData>();
    private int page = 1;
    private int pageCount = 1;
    /**
     * -1 until the scroll listener records a position.
     */
    private int lastScrollPosition = -1;
    /**
     * Set on the worker thread and cleared in showPage. Through isLoading, a new load is not
     * started while one is running.
     */
    private boolean loading;
    /**
     * When true, showPage replaces the items instead of appending them. It starts true, so the
     * first page fills an empty list.
     */
    private boolean refresh = true;
    private final Handler handler = new Handler();
    /**
     * Fetches page number page with 20 items. It posts showPage with the result, or with null on
     * any exception, so every run ends in showPage clearing loading.
     */
    private final Runnable loadTask = new Runnable() {
        public void run() {
            loading = true;
            try {
                final CouponListInfo result = ApiClient.loadListPage(activity, action.actionParam, page, 20);
                handler.post(new Runnable() {
                    public void run() {
                        showPage(result);
                    }
                });
            } catch (Exception e) {
                handler.post(new Runnable() {
                    public void run() {
                        showPage(null);
                    }
                });
            }
        }
    };

    public CListView(Context context) {
        super(context);
    }

    public void show(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        setOrientation(VERTICAL);
        Button home = new Button(activity);
        home.setText(R.string.menu_home);
        home.setOnClickListener(new ListHomeClickListener(this));
        addView(home);
        listLayout = new LinearLayout(activity);
        ListView list = new ListView(activity);
        footerView = new ProgressBar(activity);
        list.addFooterView(footerView);
        listAdapter = new CListAdapter(this, activity, items);
        list.setAdapter(listAdapter);
        list.setOnScrollListener(new ListScrollListener(new ScrollPagingListener(this)));
        listLayout.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(listLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyLayout = new LinearLayout(activity);
        TextView empty = new TextView(activity);
        empty.setId(R.id.empty_text);
        emptyLayout.addView(empty);
        emptyLayout.setVisibility(GONE);
        addView(emptyLayout);
        // The first load runs only after the adapter and footer exist, because showPage uses both.
        new Thread(loadTask).start();
    }

    private void showPage(CouponListInfo result) {
        loading = false;
        // The footer is hidden after every answer, successful or not.
        footerView.setVisibility(GONE);
        if (result == null || !result.status.success) {
            // A failed append steps the page back to undo nextPage. For example, page 2 becomes 3
            // before the load, and a failure returns it to 2, so the next scroll asks for 3 again.
            // A failed refresh keeps both the page number and the items already shown.
            if (!refresh) page--;
            Toast.makeText(activity, result == null ? activity.getString(R.string.load_error) : result.status.message, Toast.LENGTH_SHORT).show();
            return;
        }
        if (refresh) items.clear();
        items.addAll(result.items);
        // The server's paging replaces the local counter. page and pageCount are what the scroll
        // listener compares to decide whether more pages remain.
        page = result.paging.currentPage;
        pageCount = result.paging.pageCount;
        listAdapter.notifyDataSetChanged();
        boolean none = items.isEmpty();
        listLayout.setVisibility(none ? GONE : VISIBLE);
        emptyLayout.setVisibility(none ? VISIBLE : GONE);
        // The message is set through the id given to the empty TextView in show.
        if (none) ((TextView) findViewById(R.id.empty_text)).setText(R.string.list_empty);
    }

    public static BaseActivity getActivity(CListView view) {
        return view.activity;
    }

    public static ActionItem getAction(CListView view) {
        return view.action;
    }

    public static Handler getHandler(CListView view) {
        return view.handler;
    }

    public static View getFooterView(CListView view) {
        return view.footerView;
    }

    public static LinearLayout getListLayout(CListView view) {
        return view.listLayout;
    }

    public static LinearLayout getEmptyLayout(CListView view) {
        return view.emptyLayout;
    }

    public static CListAdapter getListAdapter(CListView view) {
        return view.listAdapter;
    }

    public static Runnable getLoadTask(CListView view) {
        return view.loadTask;
    }

    public static int getLastScrollPosition(CListView view) {
        return view.lastScrollPosition;
    }

    public static void setLastScrollPosition(CListView view, int position) {
        view.lastScrollPosition = position;
    }

    public static int getPage(CListView view) {
        return view.page;
    }

    public static int getPageCount(CListView view) {
        return view.pageCount;
    }

    public static void nextPage(CListView view) {
        view.page++;
    }

    public static boolean isLoading(CListView view) {
        return view.loading;
    }

    public static void setRefresh(CListView view, boolean refresh) {
        view.refresh = refresh;
    }
}
