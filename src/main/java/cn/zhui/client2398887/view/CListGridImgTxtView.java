/*
 * Shows shops in a two-column GridView, fetched a page at a time by loadRunnable on a background
 * thread. The runnable calls ApiClient.fetchList with the current page and posts the answer to
 * showPage on the handler, which clears or appends items, takes the paging from the answer and
 * refreshes the adapter. show starts the first fetch and registers both reload callbacks with the
 * activity; reload restarts from page 1, and nextPage and setRefresh let other code ask for a
 * further page.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.GridReloadCallback;
import unnamed.GridRetryCallback;
import unnamed.GridScrollListener;
import unnamed.ImgTxtGridAdapter;
import unnamed.ListParams;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.ShopItem;

/**
 * The image-text grid: shops two a row by page, the next page when its end shows; the menu's
 * Refresh loads it again.
 */
public class CListGridImgTxtView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem action;
    private final ListParams params = new ListParams();
    private GridView gridView;
    private ImgTxtGridAdapter gridAdapter;
    private final ArrayList<ShopItem> items = new ArrayList<ShopItem>();
    private int page = 1;
    private int pageCount = 1;
    private int lastFirstVisible = -1;
    private boolean loading;
    private boolean refresh = true;
    private final Handler handler = new Handler();
    private LoadingDialog progressDialog;
    private final Runnable loadRunnable = new Runnable() {
        public void run() {
            // Set on the fetch thread and cleared in showPage on the handler's thread.
            loading = true;
            ListResult result = null;
            try {
                result = ApiClient.fetchList(activity, params, "", page, 0, action.actionParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final ListResult answer = result;
            handler.post(new Runnable() {
                public void run() {
                    showPage(answer);
                }
            });
        }
    };

    public CListGridImgTxtView(Context context) {
        super(context);
    }

    public void show(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        params.listId = action.pageId;
        gridView = new GridView(activity);
        gridView.setNumColumns(2);
        // The adapter is built on the same items list that showPage fills.
        gridAdapter = new ImgTxtGridAdapter(activity, items);
        gridView.setAdapter(gridAdapter);
        gridView.setOnScrollListener(new GridScrollListener(this));
        addView(gridView);
        activity.loadCallback = new GridReloadCallback(this);
        // Setting pageReloadCallback is what makes BaseMenuBar offer its refresh entry for this
        // page.
        activity.pageReloadCallback = new GridRetryCallback(this);
        progressDialog = LoadingDialog.create(activity);
        // Shown before each fetch; showPage dismisses it whether or not the fetch worked.
        progressDialog.show();
        new Thread(loadRunnable).start();
    }

    private void showPage(ListResult result) {
        loading = false;
        progressDialog.dismiss();
        if (result == null || !result.status.success) {
            // For a further page, steps page back by one, e.g. 3 back to 2, so the next try asks
            // for page 3 again; a failed refresh keeps page as it is.
            if (!refresh) page--;
            Toast.makeText(activity, result == null ? activity.getString(R.string.load_error) : result.status.message, Toast.LENGTH_SHORT).show();
            return;
        }
        // A refresh replaces the list, while a further page is appended to it.
        if (refresh) items.clear();
        items.addAll(result.shopItems);
        // Paging comes from the server's answer rather than from the page that was asked for.
        page = result.paging.currentPage;
        pageCount = result.paging.pageCount;
        gridAdapter.update(items);
    }

    public static void reload(CListGridImgTxtView view) {
        view.page = 1;
        view.refresh = true;
        view.lastFirstVisible = -1;
        // Shows the dialog and starts a fetch whatever the loading flag says.
        view.progressDialog.show();
        new Thread(view.loadRunnable).start();
    }

    public static ImgTxtGridAdapter getGridAdapter(CListGridImgTxtView view) {
        return view.gridAdapter;
    }

    public static ArrayList<ShopItem> getItems(CListGridImgTxtView view) {
        return view.items;
    }

    public static Runnable getLoadRunnable(CListGridImgTxtView view) {
        return view.loadRunnable;
    }

    public static LoadingDialog getProgressDialog(CListGridImgTxtView view) {
        return view.progressDialog;
    }

    public static int getPage(CListGridImgTxtView view) {
        return view.page;
    }

    public static int getPageCount(CListGridImgTxtView view) {
        return view.pageCount;
    }

    public static void nextPage(CListGridImgTxtView view) {
        view.page++;
    }

    public static int getLastFirstVisible(CListGridImgTxtView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridImgTxtView view, int position) {
        view.lastFirstVisible = position;
    }

    public static boolean isLoading(CListGridImgTxtView view) {
        return view.loading;
    }

    public static void setRefresh(CListGridImgTxtView view, boolean refresh) {
        view.refresh = refresh;
    }
}
