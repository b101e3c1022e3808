/*
 * Shows a post's HTML in a WebView that fills this view, fetched on a background thread while a
 * loading dialog covers it. show must run first: it creates the WebView and dialog, hands the
 * activity a reload callback and starts the first load. loadDetail starts a thread running
 * HtmlLoadRunnable, and renderHtml posts the page back through the view's Handler. The public
 * static getters and setters give other classes access to the private state: activity, action,
 * handler, fetched result, dialog and loading flag.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zhui.client2398887.BaseActivity;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.ContentResult;
import unnamed.DetailPageRefreshCallback;
import unnamed.DetailPageReloadCallback;
import unnamed.HtmlLoadRunnable;
import unnamed.LoadingDialog;
import unnamed.StatusResult;

/**
 * A post: its HTML, loaded from the server with the loading dialog over it; Refresh loads it
 * again.
 */
public class WeiboDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * The Handler is created with the view, so it posts to the thread that constructed it.
     * renderHtml goes through it because a WebView must be used on that thread, not on the loading
     * thread.
     */
    private final Handler handler = new Handler();
    private ContentResult htmlResult;
    private LoadingDialog progressDialog;
    private boolean loading;
    private WebView webView;

    public WeiboDetailPageView(Context context) {
        super(context);
    }

    public void show(BaseActivity activity, ActionItem actionItem) {
        this.activity = activity;
        this.actionItem = actionItem;
        webView = new WebView(activity);
        // Each call to show adds a new WebView, so calling show twice would add a second one.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressDialog = LoadingDialog.create(activity);
        activity.pageReloadCallback = new DetailPageReloadCallback(this);
        loadDetail(this, activity);
    }

    public static void loadDetail(WeiboDetailPageView view, BaseActivity activity) {
        view.progressDialog.show();
        new Thread(new HtmlLoadRunnable(view)).start();
    }

    /** Shows the post's HTML, and its title in the header whenever the screen comes back. */
    public static void renderHtml(final WeiboDetailPageView view, final BaseActivity activity, final String html) {
        view.handler.post(new Runnable() {
            public void run() {
                // The server base URL is the page's base, so relative links and images in the HTML
                // resolve against the server. The null leaves no history URL.
                view.webView.loadDataWithBaseURL(AppConfig.getBaseUrl(activity, ""), html, "text/html", "utf-8", null);
                // Each render replaces the activity's load callback and runs it at once.
                activity.loadCallback = new DetailPageRefreshCallback(view);
                activity.loadCallback.load();
            }
        });
    }

    /** A failed answer: its message, or its actions to choose from. */
    public void handleStatus(BaseActivity activity, StatusResult status) {
        // The dialog closes first, so it does not cover the error dialog that follows.
        progressDialog.dismiss();
        ActionLauncher.showError(activity, status.message, status);
    }

    public static ActionItem getActionItem(WeiboDetailPageView view) {
        return view.actionItem;
    }

    public static BaseActivity getActivity(WeiboDetailPageView view) {
        return view.activity;
    }

    public static Handler getHandler(WeiboDetailPageView view) {
        return view.handler;
    }

    public static ContentResult getHtmlResult(WeiboDetailPageView view) {
        return view.htmlResult;
    }

    public static void setHtmlResult(WeiboDetailPageView view, ContentResult result) {
        view.htmlResult = result;
    }

    public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
        return view.progressDialog;
    }

    public static boolean isLoading(WeiboDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(WeiboDetailPageView view, boolean loading) {
        view.loading = loading;
    }
}
