/*
 * Shows a paged list in an XListView and fetches further pages on a background thread.
 * showCouponList takes the paging numbers from the first result, builds the list, wires its two
 * reload callbacks to load, and applies the first page's data at once. load records the page on
 * screen, sets the page wanted and starts MListLoadTask on a new thread. The static showData and
 * pageFailed post the follow-up work to uiHandler, and the remaining static accessors give the
 * helper classes access to the private state.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.component.XListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ListScrollListener;
import unnamed.CouponListInfo;
import unnamed.ListItemData;
import unnamed.MListAdapter;
import unnamed.MListDataApplier;
import unnamed.MListLayoutTask;
import unnamed.MListLoadTask;
import unnamed.PageReloadCallback;

/**
 * The item list: rows of icon, title and price by pages of 20; its footer loads the next page and
 * a pull at its top loads the first again.
 */
public class MListView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private XListView listView;
    private MListAdapter listAdapter;
    private ArrayList items;
    private CouponListInfo pageResult;
    private int currentPage;
    private int shownPage;
    private int pageCount;
    private final ListScrollListener scrollListener = new ListScrollListener(null);
    private final Handler uiHandler = new Handler();

    public MListView(Context context) {
        super(context);
    }

    public void showCouponList(BaseActivity activity, ActionItem action, CouponListInfo list) {
        this.activity = activity;
        actionItem = action;
        pageResult = list;
        // The initial result's paging sets both counters; later pages can change them through
        // setCurrentPage and setPageCount.
        currentPage = list.paging.currentPage;
        pageCount = list.paging.pageCount;
        listView = new XListView(activity);
        listView.setOnScrollListener(scrollListener);
        // The footer has nothing more to fetch once the current page reaches the count: page 3 of
        // 3 gives true, while page 2 of 3 gives false and page 3 can still be loaded.
        listView.lastPage = currentPage >= pageCount;
        // The first callback always asks for page 1; the second asks for the page after
        // currentPage, read when the callback fires rather than when it is built.
        listView.setCallbacks(new PageReloadCallback() {
            public void onPullRefresh() {
                load(1);
            }
        }, new PageReloadCallback() {
            public void onPullRefresh() {
                load(currentPage + 1);
            }
        });
        addView(listView);
        // Run directly rather than posted, so the first page is applied before showCouponList
        // returns.
        new MListDataApplier(this).run();
    }

    private void load(int page) {
        // shownPage keeps the page on screen so pageFailed can roll back: with currentPage 2,
        // load(3) sets shownPage 2 and currentPage 3, and a failure puts currentPage back to 2.
        shownPage = currentPage;
        currentPage = page;
        // The task gets this view, and the fetch runs off the calling thread; every call starts a
        // fresh thread.
        new Thread(new MListLoadTask(this)).start();
    }

    public static void showData(MListView view) {
        // The data applier is posted before the layout task, and a Handler runs posted work in the
        // order it was posted.
        view.uiHandler.post(new MListDataApplier(view));
        view.uiHandler.post(new MListLayoutTask(view));
    }

    /** A page that did not come: the list stays at the page that it shows, and its footer is put back. */
    public static void pageFailed(MListView view) {
        view.currentPage = view.shownPage;
        view.uiHandler.post(new MListLayoutTask(view));
    }

    public static void updateList(MListView view) {
        // Called directly, not through uiHandler, so it runs on whatever thread calls it.
        view.listView.stopLoadMore();
    }

    public static BaseActivity getActivity(MListView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(MListView view) {
        return view.actionItem;
    }

    public static XListView getListView(MListView view) {
        return view.listView;
    }

    public static MListAdapter getListAdapter(MListView view) {
        return view.listAdapter;
    }

    public static void setListAdapter(MListView view, MListAdapter adapter) {
        view.listAdapter = adapter;
    }

    public static ArrayList getItems(MListView view) {
        return view.items;
    }

    public static void setItems(MListView view, ArrayList<ListItemData> items) {
        view.items = items;
    }

    public static CouponListInfo getPageResult(MListView view) {
        return view.pageResult;
    }

    public static void setPageResult(MListView view, CouponListInfo result) {
        view.pageResult = result;
    }

    public static ListScrollListener getScrollListener(MListView view) {
        return view.scrollListener;
    }

    public static int getCurrentPage(MListView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(MListView view, int page) {
        view.currentPage = page;
    }

    public static int getPageCount(MListView view) {
        return view.pageCount;
    }

    public static void setPageCount(MListView view, int count) {
        view.pageCount = count;
    }

    public static Handler getUiHandler(MListView view) {
        return view.uiHandler;
    }
}
