/*
 * Shows a module page either as server HTML in a WebView or as native views built into a vertical
 * layout, with both stacked in one FrameLayout. showPage builds both views and the helpers, points
 * the activity's refresh and reload callbacks at this page, then posts a ModuleContentUpdater for
 * the page it was given. reloadData shows the loading dialog and runs the single ModuleLoadTask on
 * a new thread. showStatus ends a failed load with a choice dialog. The loading flag and
 * moduleData are shared state that helper classes read and write through the static accessors.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ModuleDownloadListener;
import unnamed.LoadingDialog;
import unnamed.ModuleChoiceListener;
import unnamed.ModuleContentUpdater;
import unnamed.ModuleLoadTask;
import unnamed.ModulePage;
import unnamed.ModuleRefreshCallback;
import unnamed.ModuleReloadCallback;
import unnamed.ModuleRenderer;
import unnamed.ModuleWebViewClient;
import unnamed.StatusResult;

/**
 * A module page: the server's HTML in a web view, or a native page of the page's actions.
 */
public class ModulePageView extends FrameLayout {
    private BaseActivity activity;
    private ModulePage moduleData;
    private String moduleId;
    private String moduleParams;
    private WebView webView;
    private LinearLayout contentLayout;
    private ModuleRenderer renderer;
    private Handler handler;
    private Handler uiHandler;
    private LoadingDialog progressDialog;
    private ModuleLoadTask loadTask;
    private boolean loading;

    public ModulePageView(Context context) {
        super(context);
    }

    public void showPage(BaseActivity activity, ActionItem action, ModulePage page) {
        this.activity = activity;
        // The page id and parameter come from the action that opened the page, and stay readable
        // through getModuleId and getModuleParams.
        moduleId = action.pageId;
        moduleParams = action.actionParam;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        // Images that the loaded HTML would fetch from the network are held back while this
        // setting stays true.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new ModuleWebViewClient(this));
        webView.setDownloadListener(new ModuleDownloadListener(this));
        addView(webView);
        ScrollView scroll = new ScrollView(activity);
        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(contentLayout);
        // A FrameLayout draws later children on top, so the scroll view of native content lies
        // over the web view.
        addView(scroll);
        renderer = new ModuleRenderer(contentLayout);
        // Both handlers are bound to the looper of the thread that calls showPage.
        handler = new Handler();
        uiHandler = new Handler();
        progressDialog = LoadingDialog.create(activity);
        // One task object is built here, and every reloadData starts a new thread that runs this
        // same object.
        loadTask = new ModuleLoadTask(this);
        // These assignments replace whatever callbacks the activity held, so its refresh and
        // reload now act on this page.
        activity.refreshCallback = new ModuleRefreshCallback(this);
        activity.reloadCallback = new ModuleReloadCallback(this);
        // The page is stored before the update is posted; the posted update runs later on
        // handler's thread.
        moduleData = page;
        onDataLoaded(this);
    }

    /**
     * Shows a failed answer: its actions to choose from, then Retry unless it has none.
     */
    public void showStatus(BaseActivity activity, StatusResult status) {
        // The failed load is finished: the flag is cleared and the dialog is dismissed before any
        // choice is offered.
        loading = false;
        progressDialog.dismiss();
        CharSequence[] choices = ActionLauncher.retryChoices(activity, status);
        // The listener receives the same choices array, so a tapped index maps back to the entry
        // that was shown.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(status.message).setItems(choices, new ModuleChoiceListener(this, status, activity, choices)).show();
    }

    public static void onDataLoaded(ModulePageView view) {
        // Posting rather than running defers the update until the handler's looper gets to it,
        // after the current call returns.
        view.handler.post(new ModuleContentUpdater(view));
    }

    public static void reloadData(ModulePageView view) {
        // The dialog is shown on the calling thread before the load thread starts.
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public static void showContent(ModulePageView view) {
        // Passes whatever moduleData holds at this moment, so a page stored through setModuleData
        // replaces the one shown at startup.
        view.activity.showContent(view.moduleData);
    }

    public static BaseActivity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static LinearLayout getContentLayout(ModulePageView view) {
        return view.contentLayout;
    }

    public static Handler getHandler(ModulePageView view) {
        return view.handler;
    }

    public static Handler getUiHandler(ModulePageView view) {
        return view.uiHandler;
    }

    public static ModuleLoadTask getLoadTask(ModulePageView view) {
        return view.loadTask;
    }

    public static ModulePage getModuleData(ModulePageView view) {
        return view.moduleData;
    }

    public static void setModuleData(ModulePageView view, ModulePage page) {
        view.moduleData = page;
    }

    public static String getModuleId(ModulePageView view) {
        return view.moduleId;
    }

    public static String getModuleParams(ModulePageView view) {
        return view.moduleParams;
    }

    public static LoadingDialog getProgressDialog(ModulePageView view) {
        return view.progressDialog;
    }

    public static ModuleRenderer getRenderer(ModulePageView view) {
        return view.renderer;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
    }
}
