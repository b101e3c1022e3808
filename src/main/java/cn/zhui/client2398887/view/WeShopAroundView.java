/*
 * Builds the nearby-shops screen: a bar with the area label, a search icon and a keyword box, the
 * shop list below it, and a half-width popup listing areas. show() wires listener and runnable
 * objects that reach this view's private state through the static accessors below. It also starts
 * two background threads: the shop fetch runnable and an area request whose result is posted to
 * the UI thread. Loaded pages return through postLoaded. search() resets the paging state and runs
 * the same fetch runnable again. Paging state (page, pageCount, loading, lastVisibleItem, result)
 * is read and written by those helper classes through this class.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AreaItem;
import unnamed.AroundAreaAdapter;
import unnamed.AroundAreaItemClickListener;
import unnamed.AroundEditorActionListener;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopFetchRunnable;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopLoadRunnable;
import unnamed.AroundShopResult;
import unnamed.BaseListAdapter;
import unnamed.CityListInfo;
import unnamed.ListScrollListener;
import unnamed.DialogDismissListener;
import unnamed.ShopItem;

/**
 * Shops nearby, 10 a page with the next on scroll, searched by keyword and filtered by an area
 * from the area list; a row opens the shop.
 */
public class WeShopAroundView extends LinearLayout {
    /**
     * Static, so every instance shares one popup and each call to show() replaces it; the area
     * label's click handler reads this field only when clicked.
     */
    private static PopupWindow areaPopup;
    public InputMethodManager inputManager;
    private BaseActivity activity;
    private ActionItem action;
    /**
     * A Handler made with no arguments binds to the looper of the constructing thread, so the view
     * must be built on the UI thread for the posts below to run there.
     */
    private final Handler handler = new Handler();
    private EditText searchInput;
    private ImageView searchIcon;
    private TextView areaLabel;
    private ListView listView;
    private ListScrollListener scrollListener;
    private BaseListAdapter shopAdapter;
    /**
     * Final and cleared in place by search(), so the list returned by getShops stays the same
     * object for the view's lifetime.
     */
    private final ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
    private ArrayList<AreaItem> areas = new ArrayList<AreaItem>();
    /**
     * The selected area; it stays null until something calls setArea.
     */
    private AreaItem area;
    private String keyword = "";
    /**
     * Starts at 1; search() sets it back to 1 and nextPage() adds one.
     */
    private int page = 1;
    private int pageCount;
    /**
     * -1 means no position has been recorded yet; search() restores it.
     */
    private int lastVisibleItem = -1;
    private boolean loading;
    private boolean refreshing = true;
    private AroundShopResult result;
    private AroundShopFetchRunnable loadTask;

    public WeShopAroundView(Context context) {
        super(context);
    }

    /**
     * Must run once before anything else is used, because every widget and the fetch task are
     * created here.
     */
    public void show(final BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        setOrientation(VERTICAL);
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        LinearLayout bar = new LinearLayout(activity);
        areaLabel = new TextView(activity);
        areaLabel.setText(R.string.around_all_areas);
        areaLabel.setPadding(8, 8, 8, 8);
        areaLabel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                areaPopup.showAsDropDown(areaLabel);
            }
        });
        bar.addView(areaLabel);
        searchIcon = new ImageView(activity);
        searchIcon.setImageResource(R.drawable.menu_icon_search);
        bar.addView(searchIcon);
        searchInput = new EditText(activity);
        searchInput.setHint(R.string.seach_comm);
        searchInput.setSingleLine();
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnClickListener(new AroundSearchClickListener(this));
        searchInput.setOnEditorActionListener(new AroundEditorActionListener(this));
        searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
        // Zero width with weight 1 gives the keyword box all the width left over by the label and
        // the icon.
        bar.addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar);
        listView = new ListView(activity);
        scrollListener = new ListScrollListener(new AroundScrollListener(this));
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(new AroundShopItemClickListener(this));
        // Zero height with weight 1 makes the list fill all the height below the bar.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        ListView areaList = new ListView(activity);
        areaList.setBackgroundColor(Color.WHITE);
        areaList.setOnItemClickListener(new AroundAreaItemClickListener(this));
        // Half the screen width, for example 360 px on a 720 px screen; the last argument makes
        // the popup focusable.
        areaPopup = new PopupWindow(areaList, activity.screenWidth / 2, LayoutParams.WRAP_CONTENT, true);
        // Kept in a field so that search() can start the same runnable on a fresh thread.
        loadTask = new AroundShopFetchRunnable(this);
        new Thread(loadTask).start();
        // Final copy, so the anonymous runnable below can capture the list that it fills.
        final ListView popupList = areaList;
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Network call on the background thread; the widgets are touched only inside
                    // the posted runnable.
                    final CityListInfo info = ApiClient.getAroundAreas(activity);
                    handler.post(new Runnable() {
                        public void run() {
                            // Replaces the list object instead of filling the old one, so an
                            // earlier result from getAreas no longer follows the new list.
                            areas = info.cities;
                            popupList.setAdapter(new AroundAreaAdapter(WeShopAroundView.this, activity, areas));
                        }
                    });
                } catch (Exception e) {
                    // On failure the popup has no adapter and stays empty, the label keeps showing
                    // all areas, and the user gets no message.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Moves the work on the loaded page to the UI thread by posting AroundShopLoadRunnable on this
     * view's handler.
     */
    public static void postLoaded(WeShopAroundView view) {
        view.handler.post(new AroundShopLoadRunnable(view));
    }

    public static void showMessage(WeShopAroundView view, BaseActivity activity, String message) {
        // Clears the loading flag before the dialog appears, so the failed request no longer
        // counts as in flight.
        view.loading = false;
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(message).setPositiveButton(R.string.title_action_ok, new DialogDismissListener()).show();
    }

    /** A new search or area: page 1, no shops shown meanwhile, and the list's end loads again. */
    public static void search(WeShopAroundView view) {
        view.page = 1;
        view.lastVisibleItem = -1;
        view.shops.clear();
        // No adapter exists before the first page is shown, so it is notified only when one has
        // been set.
        if (view.shopAdapter != null) view.shopAdapter.notifyDataSetChanged();
        new Thread(view.loadTask).start();
    }

    /**
     * Advances the page that the next fetch asks for; nothing here compares it with pageCount.
     */
    public static void nextPage(WeShopAroundView view) { view.page++; }
    /**
     * Static getters and setters that take the view as an argument give the helper classes built
     * in show() access to its private state.
     */
    public static PopupWindow getAreaPopup() { return areaPopup; }
    public static BaseActivity getActivity(WeShopAroundView view) { return view.activity; }
    public static ActionItem getAction(WeShopAroundView view) { return view.action; }
    public static EditText getSearchInput(WeShopAroundView view) { return view.searchInput; }
    public static ImageView getSearchIcon(WeShopAroundView view) { return view.searchIcon; }
    public static TextView getAreaLabel(WeShopAroundView view) { return view.areaLabel; }
    public static ListView getListView(WeShopAroundView view) { return view.listView; }
    public static ListScrollListener getScrollListener(WeShopAroundView view) { return view.scrollListener; }
    public static BaseListAdapter getShopAdapter(WeShopAroundView view) { return view.shopAdapter; }
    public static void setShopAdapter(WeShopAroundView view, BaseListAdapter adapter) { view.shopAdapter = adapter; }
    public static ArrayList<ShopItem> getShops(WeShopAroundView view) { return view.shops; }
    public static ArrayList<AreaItem> getAreas(WeShopAroundView view) { return view.areas; }
    public static AreaItem getArea(WeShopAroundView view) { return view.area; }
    public static void setArea(WeShopAroundView view, AreaItem area) { view.area = area; }
    public static String getKeyword(WeShopAroundView view) { return view.keyword; }
    public static void setKeyword(WeShopAroundView view, String keyword) { view.keyword = keyword; }
    public static int getPage(WeShopAroundView view) { return view.page; }
    public static void setPage(WeShopAroundView view, int page) { view.page = page; }
    public static int getPageCount(WeShopAroundView view) { return view.pageCount; }
    public static void setPageCount(WeShopAroundView view, int pageCount) { view.pageCount = pageCount; }
    public static int getLastVisibleItem(WeShopAroundView view) { return view.lastVisibleItem; }
    public static void setLastVisibleItem(WeShopAroundView view, int item) { view.lastVisibleItem = item; }
    public static boolean isLoading(WeShopAroundView view) { return view.loading; }
    public static void setLoading(WeShopAroundView view, boolean loading) { view.loading = loading; }
    public static void setRefreshing(WeShopAroundView view, boolean refreshing) { view.refreshing = refreshing; }
    public static AroundShopResult getResult(WeShopAroundView view) { return view.result; }
    public static void setResult(WeShopAroundView view, AroundShopResult result) { view.result = result; }
    public static AroundShopFetchRunnable getLoadTask(WeShopAroundView view) { return view.loadTask; }
}
