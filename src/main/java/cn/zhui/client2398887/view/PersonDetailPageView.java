/*
 * Shows one person's details as HTML in a full-size WebView. show builds the web view and the
 * loading dialog, points the activity's refresh at a retry callback, then starts the first load.
 * loadDetail shows the dialog and runs the one PersonDetailLoadTask on a new thread. showDetail
 * moves the work onto handler to fill the web view. showStatus closes the dialog and hands a
 * failure to ActionLauncher. Helper classes reach the private fields, including the loading flag
 * and the last result, through the static accessors.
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
import unnamed.LoadingDialog;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailReloadCallback;
import unnamed.PersonDetailRetryCallback;
import unnamed.StatusResult;

/**
 * A person's detail page: its HTML, loaded from the server with the loading dialog over it;
 * Refresh loads it again.
 */
public class PersonDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem person;
    /**
     * Bound to the looper of the thread that builds the view; showDetail posts through it so the
     * web view is touched only from that thread.
     */
    private final Handler handler = new Handler();
    private ContentResult detailResult;
    private LoadingDialog progressDialog;
    private boolean loading;
    private PersonDetailLoadTask loadTask;
    private WebView webView;

    public PersonDetailPageView(Context context) {
        super(context);
    }

    public void show(BaseActivity activity, ActionItem person) {
        this.activity = activity;
        this.person = person;
        webView = new WebView(activity);
        // The web view fills this layout in both directions.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressDialog = LoadingDialog.create(activity);
        loadTask = new PersonDetailLoadTask(this);
        // Replaces the activity's refresh callback, so a refresh on the activity reaches this
        // page.
        activity.refreshCallback = new PersonDetailRetryCallback(this);
        loadDetail(this, activity);
    }

    public static void loadDetail(PersonDetailPageView view, BaseActivity activity) {
        // The dialog is shown before the thread starts, so it covers the whole fetch.
        view.progressDialog.show();
        // The same task object is reused for every load, each time on a fresh thread.
        new Thread(view.loadTask).start();
    }

    /** Shows the person's HTML, and the title in the header, again whenever the screen comes back. */
    public static void showDetail(final PersonDetailPageView view, final BaseActivity activity, final String html) {
        view.handler.post(new Runnable() {
            public void run() {
                // Relative links in the HTML resolve against the base URL that AppConfig builds
                // from an empty path; the history URL is left null.
                view.webView.loadDataWithBaseURL(AppConfig.getBaseUrl(activity, ""), html, "text/html", "utf-8", null);
                // The callback is stored on the activity first and then run once straight away, so
                // the same code runs now and again each time the activity calls it.
                activity.reloadCallback = new PersonDetailReloadCallback(view);
                activity.reloadCallback.reload();
            }
        });
    }

    /** A failed answer: its message, or its actions to choose from. */
    public void showStatus(BaseActivity activity, StatusResult status) {
        progressDialog.dismiss();
        // Both the message and the whole status are passed on, so the status's actions stay
        // available.
        ActionLauncher.showError(activity, status.message, status);
    }

    public static BaseActivity getActivity(PersonDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getPerson(PersonDetailPageView view) {
        return view.person;
    }

    public static Handler getHandler(PersonDetailPageView view) {
        return view.handler;
    }

    public static ContentResult getDetailResult(PersonDetailPageView view) {
        return view.detailResult;
    }

    public static void setDetailResult(PersonDetailPageView view, ContentResult result) {
        view.detailResult = result;
    }

    public static PersonDetailLoadTask getLoadTask(PersonDetailPageView view) {
        return view.loadTask;
    }

    public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
        return view.progressDialog;
    }

    public static boolean isLoading(PersonDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(PersonDetailPageView view, boolean loading) {
        view.loading = loading;
    }
}
