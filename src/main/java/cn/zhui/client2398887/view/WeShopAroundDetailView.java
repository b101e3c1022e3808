/*
 * Builds a nearby shop's detail screen inside a ScrollView. setData lays out a top row of logo,
 * name and discount tag, then text views for hours, description, address, phone and notice, and a
 * web view underneath, and it fills none of them itself. Filling the views is posted to uiHandler
 * as a DetailViewUpdater, which runs after setData returns and reaches the views through the
 * static getters. The phone text gets a click listener built with the shop info.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;

import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.DetailViewUpdater;
import unnamed.AroundDetailDialClickListener;
import unnamed.JsAlertChromeClient;
import unnamed.ShopInfo;

/**
 * A nearby shop: its name, logo, hours, description, address, phone (a tap dials it), notice and
 * discount tag, and its detail page below.
 */
public class WeShopAroundDetailView extends ScrollView {
    private BaseActivity activity;
    private ShopInfo shopInfo;
    /**
     * Bound to the looper of the thread that creates the view, which is where DetailViewUpdater
     * runs.
     */
    private final Handler uiHandler = new Handler();
    private ImageView logoImage;
    private TextView nameText, hoursText, descriptionText, addressText, phoneText, noticeText, discountTag;
    private WebView webView;

    public WeShopAroundDetailView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, ShopInfo shopInfo) {
        this.activity = activity;
        this.shopInfo = shopInfo;
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single direct child, so all content goes into this vertical layout.
        addView(page);
        LinearLayout top = new LinearLayout(activity);
        logoImage = new ImageView(activity);
        // The logo is a square one fifth of the screen width on a side: 1080 px gives 216 px.
        top.addView(logoImage, new LinearLayout.LayoutParams(activity.screenWidth / 5, activity.screenWidth / 5));
        // The order of the addView calls sets the row's left-to-right order: logo, name, then
        // discount tag.
        nameText = text(top);
        discountTag = text(top);
        page.addView(top);
        // These follow the top row from top to bottom in the order they are added.
        hoursText = text(page);
        descriptionText = text(page);
        addressText = text(page);
        phoneText = text(page);
        // The listener keeps the ShopInfo given to setData, so it uses this shop even if the field
        // is later read elsewhere.
        phoneText.setOnClickListener(new AroundDetailDialClickListener(this, shopInfo));
        noticeText = text(page);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AroundDetailWebViewClient(this));
        // The chrome client wraps a plain WebChromeClient.
        webView.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new AroundDetailDownloadListener(this));
        // The web view gets a fixed height equal to the screen width (1080 px on a 1080 px wide
        // screen), since it sits inside the scroll view.
        page.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenWidth));
        // Posted rather than run, so the update starts only once every view above exists and
        // setData has returned.
        uiHandler.post(new DetailViewUpdater(this));
    }

    /**
     * Adds a TextView with 6 px padding on every side to the given parent and returns it. It uses
     * activity as its context, so activity must be set before the first call.
     */
    private TextView text(LinearLayout parent) {
        TextView view = new TextView(activity);
        view.setPadding(6, 6, 6, 6);
        parent.addView(view);
        return view;
    }

    public static BaseActivity getActivity(WeShopAroundDetailView view) { return view.activity; }
    public static ShopInfo getShopInfo(WeShopAroundDetailView view) { return view.shopInfo; }
    public static Handler getUiHandler(WeShopAroundDetailView view) { return view.uiHandler; }
    public static ImageView getLogoImage(WeShopAroundDetailView view) { return view.logoImage; }
    public static TextView getNameText(WeShopAroundDetailView view) { return view.nameText; }
    public static TextView getHoursText(WeShopAroundDetailView view) { return view.hoursText; }
    public static TextView getDescriptionText(WeShopAroundDetailView view) { return view.descriptionText; }
    public static TextView getAddressText(WeShopAroundDetailView view) { return view.addressText; }
    public static TextView getPhoneText(WeShopAroundDetailView view) { return view.phoneText; }
    public static TextView getNoticeText(WeShopAroundDetailView view) { return view.noticeText; }
    public static TextView getDiscountTag(WeShopAroundDetailView view) { return view.discountTag; }
    public static WebView getWebView(WeShopAroundDetailView view) { return view.webView; }
}
