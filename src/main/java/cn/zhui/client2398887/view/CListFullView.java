/*
 * Shows a pull-to-refresh XListView whose pages are fetched on background threads by one shared
 * DataFetchRunnable. show wires the list's refresh and load-more callbacks, a scroll listener and
 * the activity's loadCallback, then starts the first fetch. Paging lives in page and pageCount:
 * reload resets to page 1, loadNextPage steps forward, and onDataLoaded copies the server's paging
 * from result before posting the list refresh to the UI handler. Private state is reached through
 * static accessors, and the helpers are constructed with this view.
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
import unnamed.DataFetchRunnable;
import unnamed.ListParams;
import unnamed.ListRefreshRunnable;
import unnamed.ListResult;
import unnamed.LoadMoreCallback;
import unnamed.PullRefreshCallback;
import unnamed.ReloadCallback;
import unnamed.FullListScrollEndListener;
import unnamed.StatusResult;
import unnamed.XListFooterView;

/**
 * The full list: shop cards or photo rows by page, the next page when its end shows, and pull to
 * refresh.
 */
public class CListFullView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem sourceItem;
    /**
     * Holds the request's list id, copied from the action's pageId in show.
     */
    private final ListParams listId = new ListParams();
    private String extraParam;
    private XListView listView;
    /**
     * Raw lists handed out by reference through their getters, so items are added and cleared
     * outside this class.
     */
    private final ArrayList shopItems = new ArrayList();
    private final ArrayList photoItems = new ArrayList();
    private ListResult result;
    private int page = 1;
    private int pageCount = 1;
    /**
     * -1 means no position is recorded; reload puts it back to -1.
     */
    private int lastFirstVisible = -1;
    private boolean loading;
    /**
     * True when page 1 is fetched afresh (at start and on reload), false once loadNextPage asks
     * for a further page; read through isRefresh.
     */
    private boolean refresh = true;
    private boolean loadFailed;
    /**
     * Bound to the looper of the thread that constructs the view, so runnables posted from fetch
     * threads run there.
     */
    private final Handler uiHandler = new Handler();
    private DataFetchRunnable loadRunnable;

    public CListFullView(Context context) {
        super(context);
    }

    public void show(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        sourceItem = action;
        listId.listId = action.pageId;
        extraParam = action.actionParam;
        listView = new XListView(activity);
        listView.setCallbacks(new PullRefreshCallback(this), new LoadMoreCallback(this));
        listView.setOnScrollListener(new ListScrollListener(new FullListScrollEndListener(this)));
        addView(listView);
        activity.loadCallback = new ReloadCallback(this);
        loadRunnable = new DataFetchRunnable(this);
        // The same runnable object is started on a new Thread for every fetch.
        new Thread(loadRunnable).start();
    }

    /**
     * A failed answer: loading ends; the answer's actions are offered when it has any.
     */
    public void showStatus(StatusResult status) {
        loading = false;
        // Ends the footer's load-more state even though no new data arrived.
        completeRefresh(this);
        // With no actions in the status, nothing is shown beyond stopping the load.
        if (status.actions.size() > 0) unnamed.ActionLauncher.showError(activity, status.message, status);
    }

    public static void onDataLoaded(CListFullView view) {
        // Needs result to have been set through setResult first; the server's numbers replace the
        // local ones, whatever page was asked for.
        view.page = view.result.paging.currentPage;
        view.pageCount = view.result.paging.pageCount;
        view.uiHandler.post(new ListRefreshRunnable(view));
    }

    public static void reload(CListFullView view) {
        view.page = 1;
        view.refresh = true;
        view.lastFirstVisible = -1;
        // Starts whatever the loading flag says, unlike loadNextPage.
        new Thread(view.loadRunnable).start();
    }

    /** The next page, while pages remain and no load runs; the footer shows while it loads. */
    public static void loadNextPage(CListFullView view) {
        // Example: page 2 of 3 moves to page 3 and fetches; at page 3 of 3, or while loading is
        // true, nothing happens.
        if (view.page < view.pageCount && !view.loading) {
            view.refresh = false;
            view.page++;
            view.listView.getFooter().setVisibility(VISIBLE);
            new Thread(view.loadRunnable).start();
        }
    }

    public static void completeRefresh(CListFullView view) {
        // Marks the list as on its last page once page has reached pageCount, e.g. 3 of 3.
        view.listView.lastPage = view.page >= view.pageCount;
        view.listView.stopLoadMore();
    }

    public static BaseActivity getHostActivity(CListFullView view) {
        return view.activity;
    }

    public static ActionItem getSourceItem(CListFullView view) {
        return view.sourceItem;
    }

    public static ListParams getListId(CListFullView view) {
        return view.listId;
    }

    public static String getExtraParam(CListFullView view) {
        return view.extraParam;
    }

    public static XListView getListView(CListFullView view) {
        return view.listView;
    }

    public static XListFooterView getFooterView(CListFullView view) {
        return view.listView.getFooter();
    }

    public static ArrayList getShopItems(CListFullView view) {
        return view.shopItems;
    }

    public static ArrayList getPhotoItems(CListFullView view) {
        return view.photoItems;
    }

    public static ListResult getResult(CListFullView view) {
        return view.result;
    }

    public static void setResult(CListFullView view, ListResult result) {
        view.result = result;
    }

    public static Handler getUiHandler(CListFullView view) {
        return view.uiHandler;
    }

    public static int getPage(CListFullView view) {
        return view.page;
    }

    public static int getPageCount(CListFullView view) {
        return view.pageCount;
    }

    public static int getLastFirstVisible(CListFullView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListFullView view, int position) {
        view.lastFirstVisible = position;
    }

    public static void setLoading(CListFullView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isRefresh(CListFullView view) {
        return view.refresh;
    }

    public static void setLoadFailed(CListFullView view, boolean failed) {
        view.loadFailed = failed;
    }
}
