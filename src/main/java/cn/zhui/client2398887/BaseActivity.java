/*
 * Hosts one page per launch. onCreate reads the ActionItem, or an empty one when it is absent, and
 * builds a header and a touch layout stacked vertically, with the menu bar and a hidden floating
 * menu button layered over them. It then calls showView, which subclasses override, to add one
 * page view chosen from the intent's extras or the action's type. Hosted code sets the public
 * callback fields, and the lifecycle overrides run each one only when it is non-null. Toggling the
 * menu slides the touch layout by the menu bar's measured height, and any touch briefly reveals
 * the floating button.
 */
package cn.zhui.client2398887;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2398887.component.LayoutRelative;
import cn.zhui.client2398887.view.ActionView;
import cn.zhui.client2398887.view.BaseMenuBar;
import cn.zhui.client2398887.view.CListFullView;
import cn.zhui.client2398887.view.CListGridImgTxtView;
import cn.zhui.client2398887.view.CListGridView;
import cn.zhui.client2398887.view.CListMapView;
import cn.zhui.client2398887.view.CListView;
import cn.zhui.client2398887.view.CShakeView;
import cn.zhui.client2398887.view.CommodityDetailPageView;
import cn.zhui.client2398887.view.ContentShowView;
import cn.zhui.client2398887.view.InnerWebView;
import cn.zhui.client2398887.view.PersonDetailPageView;
import cn.zhui.client2398887.view.WeiboDetailPageView;
import cn.zhui.client2398887.view.MListView;
import cn.zhui.client2398887.view.WeShopAlbumView;
import cn.zhui.client2398887.view.WeShopAroundDetailView;
import cn.zhui.client2398887.view.WeShopAroundView;
import cn.zhui.client2398887.view.WeShopCartView;
import cn.zhui.client2398887.view.WeShopCommentListView;
import cn.zhui.client2398887.view.WeShopDetailPageView;
import cn.zhui.client2398887.view.WeShopEvaluationView;
import cn.zhui.client2398887.view.WeShopFriendDynamicView;
import cn.zhui.client2398887.view.WeShopLoginView;
import cn.zhui.client2398887.view.WeShopLogisticView;
import cn.zhui.client2398887.view.WeShopMessageHistroyListView;
import cn.zhui.client2398887.view.WeShopMyOrderView;
import cn.zhui.client2398887.view.WeShopOrderCartView;
import cn.zhui.client2398887.view.WeShopOrderDetailPage;
import cn.zhui.client2398887.view.WeShopOrderSubmitView;
import cn.zhui.client2398887.view.WeShopPersonalCenterView;
import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;
import cn.zhui.client2398887.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2398887.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2398887.view.WeShopSelectCityView;
import cn.zhui.client2398887.view.WeShopShopHomeView;
import cn.zhui.client2398887.view.WeShopUserInfoView;
import cn.zhui.client2398887.view.ModulePageView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.ActivityToggleClickListener;
import unnamed.ActivityTouchListener;
import unnamed.TouchEventListener;
import unnamed.ApiResult;
import unnamed.AlbumPhoto;
import unnamed.AreaItem;
import unnamed.CityListInfo;
import unnamed.ContentShowCallback;
import unnamed.ContentShowRefreshCallback;
import unnamed.CouponListInfo;
import unnamed.CoverInfo;
import unnamed.DestroyCallback;
import unnamed.FriendDynamicInfo;
import unnamed.HeaderView;
import unnamed.HomePageResult;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.Loadable;
import unnamed.LogisticInfo;
import unnamed.MenuCallback;
import unnamed.MapViewPauser;
import unnamed.MapViewRestorer;
import unnamed.MenuUpdater;
import unnamed.ModulePage;
import unnamed.MyOrderInfo;
import unnamed.OrderDetailInfo;
import unnamed.OrderSubmitInfo;
import unnamed.PageInfo;
import unnamed.PageReloadCallback;
import unnamed.PageResult;
import unnamed.ProgressTask;
import unnamed.ReceiverInfo;
import unnamed.SaveStateCallback;
import unnamed.ShopCartInfo;
import unnamed.ShopInfo;
import unnamed.TouchHideListener;
import unnamed.UserInfoResult;

/**
 * The generic host: every task opens it with "ActionItem" and one result extra, and it shows the
 * view that the result names under its header, with the pop-up menu and a floating menu button.
 * Views register the callbacks that the activity's life and menu run.
 */
public class BaseActivity extends Activity {
    /**
     * The title row built in onCreate, and setHeader changes its title text.
     */
    public HeaderView header;
    /**
     * The floating menu button. onScreenTouched shows it, and hideOverlay hides it again later.
     */
    public View overlayView;
    /**
     * Fills the height left under the header and holds the page view. toggleAction shifts it up by
     * the menu bar's height.
     */
    public LayoutRelative touchLayout;
    public BaseMenuBar menuBar;
    public ImageLoader imageLoader = new ImageLoader();
    public Bitmap defaultImage;
    /**
     * Screen width in pixels, set in onCreate. It is the side of each square picture and the width
     * used to measure the menu bar.
     */
    public int screenWidth;
    public ActionItem actionItem;
    /**
     * Run from onResume, which also follows the first onCreate, so it fires on first show and on
     * every return.
     */
    public Loadable loadCallback;
    /**
     * Run from onRestart, which happens only after the activity was stopped and never on the first
     * start.
     */
    public ContentShowCallback reloadCallback;
    public ContentShowRefreshCallback refreshCallback;
    public PageReloadCallback pageReloadCallback;
    /**
     * Gets every touch dispatched while touchLayout is touchable, before the views see it.
     */
    public TouchEventListener touchListener = new ActivityTouchListener(this);
    /**
     * Receives every onActivityResult call after the framework's own handling.
     */
    public ActivityResultCallback resultCallback;
    /**
     * Adds to the bundle in onSaveInstanceState.
     */
    public SaveStateCallback saveStateCallback;
    /**
     * Run from onDestroy before the framework's teardown.
     */
    public DestroyCallback destroyCallback;
    public MenuCallback menuCallback;
    /**
     * When this is set, the system options menu is used and the menu key no longer toggles the
     * menu bar.
     */
    public MenuUpdater optionsMenu;
    /**
     * The bundle passed to onCreate, which is null on a fresh start. It is stored before showView
     * so code built there can read it.
     */
    public Bundle savedState;
    /**
     * Run from onPause.
     */
    public MapViewPauser mapPauser;
    /**
     * Run from onRestoreInstanceState with the restored bundle.
     */
    public MapViewRestorer mapRestorer;
    /**
     * Changed only through setBusy. While it is true, toggleAction does nothing.
     */
    private boolean busy;
    /**
     * One shared runnable, so removeCallbacks can cancel the pending hide when a newer touch or
     * hideControls arrives.
     */
    private final HideViewRunnable hideOverlay = new HideViewRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        Intent intent = getIntent();
        actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
        // A launch without the extra still gets a default item, so the later reads of title,
        // actionId and actionType have an object to read.
        if (actionItem == null) actionItem = new ActionItem();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Placeholder bitmap for pictures. AlbumActivity reuses it too.
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
        FrameLayout root = new FrameLayout(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        header = new HeaderView(this, this);
        header.titleView.setText(actionItem.title);
        // Tapping the header content uses the same toggle listener and action id as the floating
        // button.
        header.contentView.setOnClickListener(new ActivityToggleClickListener(this, actionItem.actionId));
        page.addView(header);
        touchLayout = new LayoutRelative(this);
        // Zero height with weight 1 makes the touch layout take all the height the header leaves.
        page.addView(touchLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(page);
        menuBar = new BaseMenuBar(this);
        menuBar.setOnTouchListener(new TouchHideListener(this));
        // Added to the frame after the page, so it draws over the page's bottom edge.
        root.addView(menuBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ImageView menuButton = new ImageView(this);
        menuButton.setImageResource(R.drawable.menu_button);
        menuButton.setOnClickListener(new ActivityToggleClickListener(this, actionItem.actionId));
        // Stays hidden until a touch reaches onScreenTouched.
        menuButton.setVisibility(View.GONE);
        overlayView = menuButton;
        // Added last, so it sits above both the page and the menu bar.
        root.addView(menuButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        setContentView(root);
        // Runs last, once the header, touch layout, menu bar and saved state exist.
        showView(intent);
    }

    /**
     * Builds the view that the intent's result extra names into the touch layout.
     */
    protected void showView(Intent intent) {
        // The branches are tried in order and the first match wins, so an earlier extra beats a
        // later action type. For example, an intent carrying "Order" with an item of type LIST
        // shows the order list. When nothing matches, the touch layout stays empty.
        if (intent.hasExtra("ApiFormShowList")) {
            ActionView view = new ActionView(this);
            touchLayout.addView(view, fill());
            // ShareType is 0 when the extra is absent.
            view.bind(this, actionItem, (ApiResult) intent.getSerializableExtra("ApiFormShowList"), intent.getIntExtra("ShareType", 0));
        } else if (intent.hasExtra("ModulePage")) {
            ModulePageView view = new ModulePageView(this);
            touchLayout.addView(view, fill());
            view.showPage(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
        } else if (intent.hasExtra("useCouponList")) {
            MListView view = new MListView(this);
            touchLayout.addView(view, fill());
            view.showCouponList(this, actionItem, (CouponListInfo) intent.getSerializableExtra("useCouponList"));
        } else if (intent.hasExtra("ShopCartListInfo")) {
            WeShopCartView view = new WeShopCartView(this);
            touchLayout.addView(view, fill());
            view.showCart(this, (ShopCartInfo) intent.getSerializableExtra("ShopCartListInfo"));
        } else if (intent.hasExtra("WsOrderInfo")) {
            WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
            touchLayout.addView(view, fill());
            view.showOrderSubmit(this, (OrderSubmitInfo) intent.getSerializableExtra("WsOrderInfo"));
        } else if (actionItem.actionType == ActionLauncher.ORDER_CART) {
            WeShopOrderCartView view = new WeShopOrderCartView(this);
            touchLayout.addView(view, fill());
            view.load(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.ADDRESS_BOOK) {
            WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
            touchLayout.addView(view, fill());
            view.load(this);
        } else if (actionItem.actionType == ActionLauncher.ADDRESS_FORM) {
            WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
            touchLayout.addView(view, fill());
            // IsModify is false when the extra is absent.
            view.showForm(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"), intent.getBooleanExtra("IsModify", false));
        } else if (actionItem.actionType == ActionLauncher.ADDRESS_DETAIL) {
            WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
            touchLayout.addView(view, fill());
            view.showReceiver(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
        } else if (actionItem.actionType == ActionLauncher.CITY_PICKER) {
            WeShopSelectCityView view = new WeShopSelectCityView(this);
            touchLayout.addView(view, fill());
            // level is 0 when the extra is absent, and preCity is null when that extra is missing.
            view.showCities(this, (CityListInfo) intent.getSerializableExtra("cityListInfo"), intent.getIntExtra("level", 0), intent.<AreaItem>getParcelableArrayListExtra("preCity"));
        } else if (intent.hasExtra("FriendDynamicList")) {
            WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
            touchLayout.addView(view, fill());
            view.setData(this, (FriendDynamicInfo) intent.getSerializableExtra("FriendDynamicList"));
        } else if (actionItem.actionType == ActionLauncher.MESSAGES) {
            WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.PHONE_LOGIN) {
            WeShopLoginView view = new WeShopLoginView(this);
            touchLayout.addView(view, fill());
            view.show(this);
        } else if (intent.hasExtra("UserInfo")) {
            WeShopUserInfoView view = new WeShopUserInfoView(this);
            touchLayout.addView(view, fill());
            view.setUserInfo(this, (UserInfoResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
        } else if (intent.hasExtra("HomePage")) {
            WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
            touchLayout.addView(view, fill());
            view.setData(this, actionItem, (HomePageResult) intent.getSerializableExtra("HomePage"));
        } else if (intent.hasExtra("Order")) {
            WeShopMyOrderView view = new WeShopMyOrderView(this);
            touchLayout.addView(view, fill());
            view.showOrders(this, (MyOrderInfo) intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"), actionItem.actionParam);
        } else if (intent.hasExtra("OrderDetailInfo")) {
            WeShopOrderDetailPage view = new WeShopOrderDetailPage(this);
            touchLayout.addView(view, fill());
            view.showOrderDetail(this, (OrderDetailInfo) intent.getSerializableExtra("OrderDetailInfo"));
        } else if (intent.hasExtra("LogisticInfo")) {
            WeShopLogisticView view = new WeShopLogisticView(this);
            touchLayout.addView(view, fill());
            view.showLogistic(this, (LogisticInfo) intent.getSerializableExtra("LogisticInfo"));
        } else if (actionItem.actionType == ActionLauncher.PAY_RESULT) {
            TextView message = new TextView(this);
            // A missing "buyok" counts as not done. The message is added at the layout's default
            // size instead of fill().
            message.setText(intent.getBooleanExtra("buyok", false) ? R.string.pay_done : R.string.pay_not_done);
            touchLayout.addView(message);
        } else if (actionItem.actionType == ActionLauncher.LIST) {
            CListView view = new CListView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.FULL_LIST) {
            CListFullView view = new CListFullView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.GRID_LIST) {
            CListGridView view = new CListGridView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.IMAGE_TEXT_GRID) {
            CListGridImgTxtView view = new CListGridImgTxtView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.SHAKE) {
            CShakeView view = new CShakeView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (intent.hasExtra("AroundShopDetail")) {
            WeShopAroundDetailView view = new WeShopAroundDetailView(this);
            touchLayout.addView(view, fill());
            view.setData(this, (ShopInfo) intent.getSerializableExtra("AroundShopDetail"));
        } else if (actionItem.actionType == ActionLauncher.NEARBY) {
            WeShopAroundView view = new WeShopAroundView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.MAP_LIST) {
            CListMapView view = new CListMapView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (intent.hasExtra("Pictures")) {
            LinearLayout pictures = new LinearLayout(this);
            pictures.setOrientation(LinearLayout.VERTICAL);
            // Each URL gets a square slot screenWidth pixels on each side, so on a 720-pixel-wide
            // screen the pictures stack as 720x720 blocks in a vertical scroll.
            for (String url : intent.getStringArrayListExtra("Pictures")) {
                ImageView picture = new ImageView(this);
                pictures.addView(picture, new LinearLayout.LayoutParams(screenWidth, screenWidth));
                imageLoader.loadImage(this, url, picture, defaultImage, screenWidth, screenWidth, null, 0);
            }
            ScrollView scroll = new ScrollView(this);
            scroll.addView(pictures);
            touchLayout.addView(scroll, fill());
        } else if (actionItem.actionType == ActionLauncher.SHOP || actionItem.actionType == ActionLauncher.SHOP_HOME) {
            WeShopShopHomeView view = new WeShopShopHomeView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.COMMODITY) {
            CommodityDetailPageView view = new CommodityDetailPageView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.GOODS) {
            WeShopDetailPageView view = new WeShopDetailPageView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.COMMENTS || actionItem.actionType == ActionLauncher.EVALUATIONS) {
            WeShopCommentListView view = new WeShopCommentListView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.EVALUATE) {
            WeShopEvaluationView view = new WeShopEvaluationView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.PHOTO_PICKER) {
            WeShopAlbumView view = new WeShopAlbumView(this);
            touchLayout.addView(view, fill());
            view.show(this, (CoverInfo) intent.getSerializableExtra("CoverInfo"), intent.<AlbumPhoto>getParcelableArrayListExtra("SelectedPics"));
        } else if (actionItem.actionType == ActionLauncher.CONTENT) {
            ContentShowView view = new ContentShowView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.POST_DETAIL) {
            WeiboDetailPageView view = new WeiboDetailPageView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.PERSON_DETAIL) {
            PersonDetailPageView view = new PersonDetailPageView(this);
            touchLayout.addView(view, fill());
            view.show(this, actionItem);
        } else if (actionItem.actionType == ActionLauncher.WEB_PAGE) {
            InnerWebView view = new InnerWebView(this);
            touchLayout.addView(view, fill());
            view.loadUrl(actionItem.url);
            // Focus is requested so the page can take key input.
            view.requestFocus();
        }
    }

    /**
     * Match-parent in both directions, a fresh object for each call. Every page view uses it
     * except the pay result message.
     */
    private static ViewGroup.LayoutParams fill() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * A null or empty title keeps the current header title, and null actions leave the menu bar's
     * actions as they are.
     */
    public void setHeader(String title, ArrayList<ActionItem> actions) {
        if (title != null && !title.equals("")) header.titleView.setText(title);
        if (actions != null) menuBar.setActions(actions);
    }

    /** Shows in the header which page of how many a list stands at. */
    public void updatePageInfo(PageInfo info) {
        // For example, title "News" on page 2 of 5 shows "News  2/5". The base comes from
        // actionItem.title each time, so repeated calls don't pile up.
        setHeader(actionItem.title + "  " + info.currentPage + "/" + info.pageCount, null);
    }

    public void showContent(PageResult result) {
        // The empty-title rule of setHeader applies to the result's title.
        setHeader(result.title, result.status.actions);
    }

    /**
     * Opens or closes the pop-up menu of this page's action; the page slides up over the menu's
     * height in steps while it shows, and back when it hides.
     */
    public void toggleAction(int actionId, boolean animate) {
        // Ignored while busy or while the bar is animating, so quick repeated taps can't start
        // overlapping slides.
        if (busy || BaseMenuBar.isAnimating(menuBar)) return;
        // Opens when the bar is hidden and closes when it is shown.
        boolean show = !BaseMenuBar.isShown(menuBar);
        if (show) menuBar.showMenu();
        else menuBar.closeMenu();
        // Measured at exactly the screen width with unbounded height, to get the bar's full height
        // even before it has been laid out.
        menuBar.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        int height = menuBar.getMeasuredHeight();
        // With animation, a ProgressTask gets the height and a signed step of 20. Without it, the
        // page jumps straight to -height when opening or back to 0 when closing.
        if (animate) new ProgressTask(this).execute(height, show ? 20 : -20);
        else touchLayout.setTranslationY(show ? -height : 0);
    }

    /**
     * Static setter for the flag that toggleAction checks first.
     */
    public static void setBusy(BaseActivity activity, boolean busy) {
        activity.busy = busy;
    }

    /**
     * Subtracts the step from the current offset, so a step of 20 raises the page 20 pixels and
     * -20 lowers it. Starting from 0, three steps of 20 reach -60.
     */
    public static void updateProgress(BaseActivity activity, int step) {
        activity.touchLayout.setTranslationY(activity.touchLayout.getTranslationY() - step);
    }

    /**
     * Any touch shows the floating menu button for three seconds.
     */
    public void onScreenTouched() {
        overlayView.setVisibility(View.VISIBLE);
        // Each touch cancels the pending hide and posts a new one, so the button stays up while
        // touches continue and goes 3000 ms after the last one.
        overlayView.removeCallbacks(hideOverlay);
        overlayView.postDelayed(hideOverlay, 3000);
    }

    public void hideControls() {
        // Hides the button at once and drops any pending delayed hide.
        overlayView.removeCallbacks(hideOverlay);
        overlayView.setVisibility(View.GONE);
    }

    public void hideMenu() {
        menuBar.hideMenu();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The listener is skipped when it is null or the layout is not touchable, and the event
        // reaches the views either way.
        if (touchListener != null && touchLayout.touchable) touchListener.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key opens the menu bar only when no options menu is set. Returning true stops
        // further handling of the key.
        if (keyCode == KeyEvent.KEYCODE_MENU && optionsMenu == null) {
            toggleAction(actionItem.actionId, true);
            return true;
        }
        // Back first closes an open menu bar instead of leaving the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && BaseMenuBar.isShown(menuBar)) {
            menuBar.hideMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the system options menu from showing when no updater is set.
        if (optionsMenu == null) return false;
        optionsMenu.updateMenu(menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loadCallback != null) loadCallback.load();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapPauser != null) mapPauser.pause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        if (mapRestorer != null) mapRestorer.restoreState(state);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (reloadCallback != null) reloadCallback.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCallback != null) resultCallback.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the callback adds to the bundle the framework already filled.
        if (saveStateCallback != null) saveStateCallback.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the activity is still intact.
        if (destroyCallback != null) destroyCallback.onDestroy();
        super.onDestroy();
    }
}
