/*
 * Sets up the HTML-mode screen and starts HtmlModeHost on a background thread, giving it this
 * activity. Each onCreate replaces a static latch with a count of one, which getLoadLatch exposes.
 * The static bind, get and set methods let outside code store and read the toolbar, floating
 * buttons, overlay, loading view, upload callback and drag state on the activity. The public
 * handler posts work to the main thread.
 */
package cn.zhui.client2398887;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.FadeOutTask;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeHost;

/**
 * The app in HTML mode: its start page in a web view, with the overlay icon while it starts, the
 * toolbar (back, forward, exit), a floating back button and a floating menu button that brings
 * the toolbar back.
 */
public class HtmlModeActivity extends Activity {
    /**
     * Static, so all instances share it, and each onCreate replaces it with a fresh latch of count
     * 1.
     */
    private static CountDownLatch loadLatch;
    /**
     * Created on the main thread together with the activity, so its posts run there.
     */
    public final Handler handler = new Handler();
    public HtmlModeConfig config;
    public WebView webView;
    public String url;
    public String lastUrl;
    private LinearLayout bottomMenu;
    private ImageView homeButton;
    private ImageView toolbarBackButton;
    private ImageView forwardButton;
    private ImageView shareButton;
    private ImageView backButton;
    private ImageView closeButton;
    private View menuButton;
    private View loadingView;
    private ImageView overlayView;
    private FadeOutTask hideOverlayTask;
    private boolean overlayLoaded;
    /**
     * The page's pending file-upload callback. Outside code sets it, and onActivityResult uses it
     * once.
     */
    private ValueCallback uploadCallback;
    /**
     * The last touch Y. Together with dragging and moved, it is read and written only through the
     * static accessors.
     */
    private int lastY;
    private boolean dragging;
    private boolean moved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_mode);
        // Assigned before the host thread starts, so that thread sees this latch and not an
        // earlier one.
        loadLatch = new CountDownLatch(1);
        hideOverlayTask = new FadeOutTask(this);
        menuButton = findViewById(R.id.MenuDrag);
        loadingView = findViewById(R.id.htmlLoading);
        overlayView = (ImageView) findViewById(R.id.overlayIcon);
        // Started last, after the latch and the looked-up views are in place.
        new Thread(new HtmlModeHost(this)).start();
    }

    /** A file picked for the page's upload goes back to the page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and nothing happens when no callback is waiting.
        if (requestCode != 1 || uploadCallback == null) return;
        // A cancelled pick or empty data passes null, so the page still gets an answer. Clearing
        // the callback afterwards means it is called once.
        uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
        uploadCallback = null;
    }

    public static CountDownLatch getLoadLatch() {
        return loadLatch;
    }

    public static void bindBottomBar(HtmlModeActivity activity, LinearLayout view) {
        activity.bottomMenu = view;
    }

    public static void bindHomeButton(HtmlModeActivity activity, ImageView view) {
        activity.homeButton = view;
    }

    /** The toolbar's back button. */
    public static void bindBackButton(HtmlModeActivity activity, ImageView view) {
        activity.toolbarBackButton = view;
    }

    public static void bindForwardButton(HtmlModeActivity activity, ImageView view) {
        activity.forwardButton = view;
    }

    public static void bindShareButton(HtmlModeActivity activity, ImageView view) {
        activity.shareButton = view;
    }

    /** The floating back button. */
    public static void bindMenuButton(HtmlModeActivity activity, ImageView view) {
        activity.backButton = view;
    }

    public static void bindCloseButton(HtmlModeActivity activity, ImageView view) {
        activity.closeButton = view;
    }

    public static LinearLayout getToolbar(HtmlModeActivity activity) {
        return activity.bottomMenu;
    }

    public static ImageView getToolbarBackButton(HtmlModeActivity activity) {
        return activity.toolbarBackButton;
    }

    /** The floating back button. */
    public static ImageView getBackButton(HtmlModeActivity activity) {
        return activity.backButton;
    }

    public static ImageView getForwardButton(HtmlModeActivity activity) {
        return activity.forwardButton;
    }

    /** The floating menu button, which brings the toolbar back. */
    public static View getMenuButton(HtmlModeActivity activity) {
        return activity.menuButton;
    }

    public static ImageView getCloseButton(HtmlModeActivity activity) {
        return activity.closeButton;
    }

    public static View getLoadingView(HtmlModeActivity activity) {
        return activity.loadingView;
    }

    public static ImageView getOverlayView(HtmlModeActivity activity) {
        return activity.overlayView;
    }

    public static FadeOutTask getHideOverlayTask(HtmlModeActivity activity) {
        return activity.hideOverlayTask;
    }

    /**
     * Also makes the overlay icon visible when loaded is true and removes it from the layout when
     * false.
     */
    public static void setOverlayLoaded(HtmlModeActivity activity, boolean loaded) {
        activity.overlayLoaded = loaded;
        activity.overlayView.setVisibility(loaded ? View.VISIBLE : View.GONE);
    }

    public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
        return activity.uploadCallback;
    }

    /**
     * Kept until a picker result with request code 1 arrives.
     */
    public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
        activity.uploadCallback = callback;
    }

    public static int getLastY(HtmlModeActivity activity) {
        return activity.lastY;
    }

    public static void setLastY(HtmlModeActivity activity, int y) {
        activity.lastY = y;
    }

    public static boolean isDragging(HtmlModeActivity activity) {
        return activity.dragging;
    }

    public static void setDragging(HtmlModeActivity activity, boolean dragging) {
        activity.dragging = dragging;
    }

    public static boolean hasMoved(HtmlModeActivity activity) {
        return activity.moved;
    }

    public static void setMoved(HtmlModeActivity activity, boolean moved) {
        activity.moved = moved;
    }

    /** The floating buttons stay above the page's bottom edge. */
    public static int getMaxBottom(HtmlModeActivity activity) {
        // The height in pixels of the web view's parent. The web view must be set and attached
        // before this is called.
        return ((View) activity.webView.getParent()).getHeight();
    }
}
