/*
 * Shows categories in a side ListView and the chosen category's items in a three-column GridView,
 * loading each page on a background thread through one shared DataLoadTask. show builds the layout
 * and starts the first load under a loading dialog. Once a result is set, refreshViews copies its
 * paging, posts a ListRefresher to the handler and, the first time categories arrive, fills the
 * side list. Choosing a category takes two calls: selectAction records it in the request, then
 * applySelectedAction resets paging and starts a new load.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.SideActionAdapter;
import unnamed.DataLoadTask;
import unnamed.ItemClickListener;
import unnamed.ListParams;
import unnamed.ListRefresher;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.StatusResult;

/**
 * The category grid: categories in a side list, and the chosen one's shops or photo folders as a
 * grid of pictures.
 */
public class CListGridView extends LinearLayout {
    private BaseActivity activity;
    private final ListParams requestParams = new ListParams();
    private String extraParam;
    private ArrayList<ActionItem> categories;
    private int selectedIndex;
    private ListView sideList;
    private GridView gridView;
    private TextView noticeView;
    private TextView emptyView;
    /**
     * Raw lists handed out by reference through their getters and filled outside this class.
     */
    private final ArrayList shopItems = new ArrayList();
    private final ArrayList photoItems = new ArrayList();
    private ListResult result;
    private int page = 1;
    private int pageCount = 1;
    private boolean loading;
    /**
     * Set true when a new category is applied; read through shouldClearData and reset through
     * setClearData.
     */
    private boolean clearData;
    private boolean initialLoad = true;
    private final Handler handler = new Handler();
    private LoadingDialog progressDialog;
    private DataLoadTask loadTask;
    /**
     * Side length for the grid's pictures, taken from the screen width.
     */
    private int cellSize;

    public CListGridView(Context context) {
        super(context);
    }

    public void show(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        requestParams.listId = action.pageId;
        extraParam = action.actionParam;
        // Two ninths of the screen width: a 720-pixel screen gives 160.
        cellSize = activity.screenWidth * 2 / 9;
        sideList = new ListView(activity);
        // Width 0 with weight 1, against the right column's weight 3, gives the side list a
        // quarter of the width.
        addView(sideList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        LinearLayout right = new LinearLayout(activity);
        right.setOrientation(VERTICAL);
        noticeView = new TextView(activity);
        right.addView(noticeView);
        emptyView = new TextView(activity);
        right.addView(emptyView);
        gridView = new GridView(activity);
        gridView.setNumColumns(3);
        // The grid hides and this text shows while the grid's adapter holds no items.
        gridView.setEmptyView(emptyView);
        right.addView(gridView);
        addView(right, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
        progressDialog = LoadingDialog.create(activity);
        loadTask = new DataLoadTask(this);
        progressDialog.show();
        new Thread(loadTask).start();
    }

    public void updateResultInfo(String notice) {
        noticeView.setText(notice);
    }

    public void setNoticeWhenNoResults(String notice) {
        emptyView.setText(notice);
    }

    /**
     * A failed answer: loading ends, and its actions are offered with Retry unless it has none.
     */
    public void handleErrorStatus(BaseActivity activity, StatusResult status) {
        loading = false;
        progressDialog.dismiss();
        // The dialog's entries come from ActionLauncher.retryChoices, and the click listener is
        // given the same array along with the status and activity.
        CharSequence[] choices = ActionLauncher.retryChoices(activity, status);
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(status.message).setItems(choices, new ItemClickListener(this, status, activity, choices)).show();
    }

    public static void refreshViews(CListGridView view) {
        // result must have been set through setResult first; the server's paging replaces the
        // local values.
        view.page = view.result.paging.currentPage;
        view.pageCount = view.result.paging.pageCount;
        // UI work is posted to the handler rather than done in place.
        view.handler.post(new ListRefresher(view));
        // Categories are taken only once: after the side list has its adapter, categories in later
        // results are ignored, while an empty list leaves them unset so a later result can still
        // fill them.
        if (view.categories == null && view.result.categories.size() > 0) {
            view.categories = view.result.categories;
            view.handler.post(new Runnable() {
                public void run() {
                    view.sideList.setAdapter(new SideActionAdapter(view, view.categories));
                }
            });
        }
    }

    public static void selectAction(CListGridView view, ActionItem action) {
        // Gives -1 when the action is not in categories; categories must already have been set by
        // refreshViews.
        view.selectedIndex = view.categories.indexOf(action);
        // Only records the choice; nothing loads until applySelectedAction runs.
        view.requestParams.itemId = action.id;
    }

    public static void applySelectedAction(CListGridView view) {
        ((SideActionAdapter) view.sideList.getAdapter()).notifyDataSetChanged();
        // The new category starts at page 1 with clearData set before the load begins.
        view.page = 1;
        view.clearData = true;
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public static BaseActivity getActivity(CListGridView view) {
        return view.activity;
    }

    public static int getCellSize(CListGridView view) {
        return view.cellSize;
    }

    public static String getExtraParam(CListGridView view) {
        return view.extraParam;
    }

    public static ListParams getRequestParams(CListGridView view) {
        return view.requestParams;
    }

    public static GridView getGridView(CListGridView view) {
        return view.gridView;
    }

    public static Handler getHandler(CListGridView view) {
        return view.handler;
    }

    public static DataLoadTask getLoadTask(CListGridView view) {
        return view.loadTask;
    }

    public static LoadingDialog getProgressDialog(CListGridView view) {
        return view.progressDialog;
    }

    public static int getPage(CListGridView view) {
        return view.page;
    }

    public static void setPage(CListGridView view, int page) {
        view.page = page;
    }

    public static ArrayList getShopItems(CListGridView view) {
        return view.shopItems;
    }

    public static ArrayList getPhotoItems(CListGridView view) {
        return view.photoItems;
    }

    public static ListResult getResult(CListGridView view) {
        return view.result;
    }

    public static void setResult(CListGridView view, ListResult result) {
        view.result = result;
    }

    public static int getSelectedIndex(CListGridView view) {
        return view.selectedIndex;
    }

    public static boolean shouldClearData(CListGridView view) {
        return view.clearData;
    }

    public static void setClearData(CListGridView view, boolean clear) {
        view.clearData = clear;
    }

    public static void setInitialLoad(CListGridView view, boolean initial) {
        view.initialLoad = initial;
    }

    public static void setLoading(CListGridView view, boolean loading) {
        view.loading = loading;
    }
}
