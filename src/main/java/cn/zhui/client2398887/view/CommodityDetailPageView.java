/*
 * Shows one commodity's detail on a scrolling page. show builds every view in page order and
 * stores each in a field. It then shows a loading dialog and runs HtmlLoadTask on a worker thread.
 * setUI receives the server's JSON text, parses it into DetailData, keeps the actions of the buy,
 * second, shop and brand buttons, and posts DetailBindTask to fill the views. A failed answer goes
 * to showStatus instead. The static getters and setters are how the task and listener classes read
 * the views and store the loaded content.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ContentResult;
import unnamed.DetailBindTask;
import unnamed.DetailData;
import unnamed.DocElement;
import unnamed.HtmlLoadTask;
import unnamed.ItemsDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.RelatedItem;
import unnamed.StatusResult;
import unnamed.ViewReloadListener;
import unnamed.ViewRefreshListener;

/**
 * A commodity: its picture (a tap opens the album), title, prices, tag, stock and shipping, the
 * buy and second buttons, its shop and brand, related commodities, and the button that shares it.
 */
public class CommodityDetailPageView extends ScrollView {
    private BaseActivity activity;
    private ActionItem item;
    private final Handler handler = new Handler();
    /**
     * Created once in show and reused by startLoad, setUI's caller and showStatus, so there is
     * only one loading dialog to dismiss.
     */
    private LoadingDialog progressDialog;
    private HtmlLoadTask loadTask;
    /**
     * Not changed in this class; the helper classes set it through setLoading.
     */
    private boolean loading;
    private ContentResult detail;
    private String description, title, summary, tagline;
    private String[] pics;
    private ArrayList<RelatedItem> related;
    private ActionItem buyAction, secondAction, shopAction, brandAction;
    private ImageView picView, favButton, brandPicView, brandLogoView;
    private TextView titleView, priceView, subtitleView, oldPriceView, tagView, stockView, shipView;
    private LinearLayout buyButton, secondButton, shopLayout, brandLayout, relatedLayout;
    private TextView buyButtonText, secondButtonText, shopNameView, shopAddressView, shopPhoneView, brandNameView, brandButton;
    private ListView relatedList;

    public CommodityDetailPageView(Context context) {
        super(context);
    }

    /**
     * The views must all exist before startLoad, because the load ends in DetailBindTask filling
     * them.
     */
    public void show(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        addView(page);
        LinearLayout top = new LinearLayout(activity);
        picView = new ImageView(activity);
        // The picture is a square half the screen wide; on a 720-pixel screen it is 360 by 360.
        top.addView(picView, new LinearLayout.LayoutParams(activity.screenWidth / 2, activity.screenWidth / 2));
        favButton = new ImageView(activity);
        top.addView(favButton);
        page.addView(top);
        titleView = text(page);
        subtitleView = text(page);
        priceView = text(page);
        oldPriceView = text(page);
        tagView = text(page);
        stockView = text(page);
        shipView = text(page);
        buyButton = row(page);
        buyButtonText = text(buyButton);
        secondButton = row(page);
        secondButtonText = text(secondButton);
        shopLayout = row(page);
        shopLayout.setOrientation(LinearLayout.VERTICAL);
        shopNameView = text(shopLayout);
        shopAddressView = text(shopLayout);
        shopPhoneView = text(shopLayout);
        brandLayout = row(page);
        brandPicView = new ImageView(activity);
        // Brand picture and logo are a fifth and a tenth of the screen width; on a 720-pixel
        // screen that is 144 and 72 pixels.
        brandLayout.addView(brandPicView, new LinearLayout.LayoutParams(activity.screenWidth / 5, activity.screenWidth / 5));
        brandLogoView = new ImageView(activity);
        brandLayout.addView(brandLogoView, new LinearLayout.LayoutParams(activity.screenWidth / 10, activity.screenWidth / 10));
        brandNameView = text(brandLayout);
        brandButton = text(brandLayout);
        brandButton.setText(R.string.commodity_brand);
        relatedLayout = row(page);
        // A plain ListView inside this ScrollView would get its own scrolling area. FullListView
        // grows to fit every related item instead.
        relatedList = new FullListView(activity);
        relatedLayout.addView(relatedList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        progressDialog = LoadingDialog.create(activity);
        loadTask = new HtmlLoadTask(this);
        // Refreshing from the activity reaches this view through the listener.
        activity.refreshCallback = new ViewRefreshListener(this);
        startLoad(this, activity);
    }

    /**
     * Each call appends to parent, so the order of calls in show is the order on screen.
     */
    private TextView text(LinearLayout parent) {
        TextView view = new TextView(activity);
        parent.addView(view);
        return view;
    }

    private LinearLayout row(LinearLayout parent) {
        LinearLayout row = new LinearLayout(activity);
        // The padding is in raw pixels, not density-independent units.
        row.setPadding(8, 8, 8, 8);
        parent.addView(row);
        return row;
    }

    /**
     * The activity parameter isn't read; the view's own dialog and task are used. Each call starts
     * a new thread running the same task object.
     */
    public static void startLoad(CommodityDetailPageView view, BaseActivity activity) {
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /** The commodity's detail as the server wrote it; its buttons' actions are kept for them. */
    public void setUI(BaseActivity activity, String html) throws Exception {
        // Malformed JSON throws, and the exception passes to the caller, so no field below
        // changes.
        DetailData data = new DetailData(new DocElement(new JSONObject(html)));
        // buyAction and secondAction are null when the server sent no such button. The shop and
        // brand actions are copied as given.
        buyAction = data.info.buyButton == null ? null : data.info.buyButton.action;
        secondAction = data.second.button == null ? null : data.second.button.action;
        shopAction = data.shop.action;
        brandAction = data.brand.action;
        activity.reloadCallback = new ViewReloadListener(this);
        // Only the posted task touches the views, so they are changed on the handler's thread even
        // when setUI runs elsewhere.
        handler.post(new DetailBindTask(this, data, activity));
    }

    /** A failed answer: its actions, and Retry unless the server rules it out. */
    public void showStatus(BaseActivity activity, StatusResult status) {
        progressDialog.dismiss();
        CharSequence[] items = ActionLauncher.retryChoices(activity, status);
        // The listener gets the same items array so it can map the tapped position back to a
        // choice.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(status.message).setItems(items, new ItemsDialogClickListener(this, status, activity, items)).show();
    }

    /** A list that shows all its rows, inside the page's scrolling. */
    static class FullListView extends ListView {
        FullListView(Context context) {
            super(context);
        }

        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top
            // two bits hold the mode. AT_MOST with it lets the list take the height of all its
            // rows.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }

    public static BaseActivity getActivity(CommodityDetailPageView view) { return view.activity; }
    public static ActionItem getItem(CommodityDetailPageView view) { return view.item; }
    public static Handler getHandler(CommodityDetailPageView view) { return view.handler; }
    public static LoadingDialog getProgressDialog(CommodityDetailPageView view) { return view.progressDialog; }
    public static HtmlLoadTask getLoadTask(CommodityDetailPageView view) { return view.loadTask; }
    public static boolean isLoading(CommodityDetailPageView view) { return view.loading; }
    public static void setLoading(CommodityDetailPageView view, boolean loading) { view.loading = loading; }
    public static ContentResult getDetail(CommodityDetailPageView view) { return view.detail; }
    public static void setDetail(CommodityDetailPageView view, ContentResult detail) { view.detail = detail; }
    public static void setDescription(CommodityDetailPageView view, String description) { view.description = description; }
    public static void setTitle(CommodityDetailPageView view, String title) { view.title = title; }
    public static void setSummary(CommodityDetailPageView view, String summary) { view.summary = summary; }
    public static void setTagline(CommodityDetailPageView view, String tagline) { view.tagline = tagline; }
    public static String[] getPics(CommodityDetailPageView view) { return view.pics; }
    public static void setPics(CommodityDetailPageView view, String[] pics) { view.pics = pics; }
    public static ArrayList<RelatedItem> getRelatedItems(CommodityDetailPageView view) { return view.related; }
    public static void setRelated(CommodityDetailPageView view, ArrayList<RelatedItem> related) { view.related = related; }
    /**
     * Null when setUI found no buy button, and before setUI runs.
     */
    public static ActionItem getBuyAction(CommodityDetailPageView view) { return view.buyAction; }
    public static ActionItem getSecondAction(CommodityDetailPageView view) { return view.secondAction; }
    public static ActionItem getShopAction(CommodityDetailPageView view) { return view.shopAction; }
    public static ActionItem getBrandAction(CommodityDetailPageView view) { return view.brandAction; }
    public static ImageView getPicView(CommodityDetailPageView view) { return view.picView; }
    public static ImageView getFavButton(CommodityDetailPageView view) { return view.favButton; }
    public static TextView getTitleView(CommodityDetailPageView view) { return view.titleView; }
    public static TextView getPriceView(CommodityDetailPageView view) { return view.priceView; }
    public static TextView getSubtitleView(CommodityDetailPageView view) { return view.subtitleView; }
    public static TextView getOldPriceView(CommodityDetailPageView view) { return view.oldPriceView; }
    public static TextView getTagView(CommodityDetailPageView view) { return view.tagView; }
    public static TextView getStockView(CommodityDetailPageView view) { return view.stockView; }
    public static TextView getShipView(CommodityDetailPageView view) { return view.shipView; }
    public static View getBuyButton(CommodityDetailPageView view) { return view.buyButton; }
    public static TextView getBuyButtonText(CommodityDetailPageView view) { return view.buyButtonText; }
    public static View getSecondButton(CommodityDetailPageView view) { return view.secondButton; }
    public static TextView getSecondButtonText(CommodityDetailPageView view) { return view.secondButtonText; }
    public static View getShopLayout(CommodityDetailPageView view) { return view.shopLayout; }
    public static TextView getShopNameView(CommodityDetailPageView view) { return view.shopNameView; }
    public static TextView getShopAddressView(CommodityDetailPageView view) { return view.shopAddressView; }
    public static TextView getShopPhoneView(CommodityDetailPageView view) { return view.shopPhoneView; }
    public static View getBrandLayout(CommodityDetailPageView view) { return view.brandLayout; }
    public static ImageView getBrandPicView(CommodityDetailPageView view) { return view.brandPicView; }
    public static ImageView getBrandLogoView(CommodityDetailPageView view) { return view.brandLogoView; }
    public static TextView getBrandNameView(CommodityDetailPageView view) { return view.brandNameView; }
    public static View getBrandButton(CommodityDetailPageView view) { return view.brandButton; }
    public static View getRelatedLayout(CommodityDetailPageView view) { return view.relatedLayout; }
    public static ListView getRelatedList(CommodityDetailPageView view) { return view.relatedList; }
}
