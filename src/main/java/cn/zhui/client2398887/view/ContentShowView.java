/*
 * Shows server HTML or linked web pages in a WebView, with its own history. show builds a bottom
 * toolbar, the WebView above it, and a back button and menu button that float over the page,
 * hidden at first. It then runs ContentShowLoadTask on a worker thread. getHtml wraps the loaded
 * body in CSS built from the reader's text size, image and night-mode settings. back, forward and
 * refresh move between entries in the two history stacks; open reloads app content through the
 * task or sends web pages straight to the WebView. The listener and task classes share this state
 * through the public fields.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.webkit.WebView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ContentDownloadListener;
import unnamed.ContentResult;
import unnamed.ContentShowActionDialogListener;
import unnamed.ContentShowBackClickListener;
import unnamed.ContentShowCloseMenuListener;
import unnamed.ContentShowDialogShower;
import unnamed.ContentShowForwardClickListener;
import unnamed.ContentShowImageToggleListener;
import unnamed.ContentShowLoadTask;
import unnamed.ContentShowNightModeToggleListener;
import unnamed.ContentShowOpenInBrowserListener;
import unnamed.ContentShowOptimizeToggleListener;
import unnamed.ContentShowRefreshClickListener;
import unnamed.ContentShowReloadCallback;
import unnamed.ContentShowShareClickListener;
import unnamed.ContentShowTextSizeMenuListener;
import unnamed.ContentShowTouchListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.HistoryEntry;
import unnamed.LoadingDialog;
import unnamed.MenuUpdater;
import unnamed.ShareInfo;
import unnamed.StatusResult;

/**
 * A content page: the server's HTML for an article, shown with the reader's text size, images,
 * optimisation and night mode, its links run in the app, with back and forward through the pages
 * it showed, a toolbar (back, forward, refresh, share) or, once the page is touched, a floating
 * back button that can be dragged and the menu button.
 */
public class ContentShowView extends RelativeLayout {
    public BaseActivity context;
    public ActionItem action;
    public SharedPreferences prefs;
    public Handler mHandler = new Handler();
    public LoadingDialog progressDialog;
    public AlertDialog dialog;
    public WebView webView;
    public View toolbar;
    public ImageView forward;
    public View goback;
    public View menu;
    public Menu mMenu;
    public Runnable loadContent;
    public boolean loading;
    public ContentResult contentshowInfo;
    public StringBuilder webcontent = new StringBuilder();
    public ShareInfo share = new ShareInfo();
    /**
     * historyback's top entry is the page now shown. back and forward move entries between the two
     * stacks; neither adds a new page.
     */
    public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
    /**
     * Reset to 1 whenever content is reloaded through the task, by refresh or by opening an app
     * entry.
     */
    public int CurrentPage = 1;
    public boolean IsOrgURL;
    public String NavID = "";
    public boolean NightMode;
    public String OrgURL = "";
    /**
     * A string flag; refresh sets it to "1" before starting the task.
     */
    public String Refresh = "0";
    public String url = "";
    public String webUrl;
    public int screenwidth;
    public int screenHeight;
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    public float x1;
    public float x2;

    public ContentShowView(Context context) {
        super(context);
    }

    public void show(BaseActivity context, ActionItem action) {
        this.context = context;
        this.action = action;
        // Text size, image and optimisation settings are read from the "htmlshow" preferences on
        // every call, so changes apply at the next getHtml or reloadMenu.
        prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        url = action.url;
        screenwidth = context.screenWidth;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        LinearLayout bar = new LinearLayout(context);
        bar.setId(R.id.content_toolbar);
        ImageView back = button(bar, R.drawable.back_button);
        back.setOnClickListener(new ContentShowBackClickListener(this));
        // Starts with the disabled image, matching the empty forward stack.
        forward = button(bar, R.drawable.forward_disabled);
        forward.setOnClickListener(new ContentShowForwardClickListener(this));
        button(bar, R.drawable.menu_icon_refresh).setOnClickListener(new ContentShowRefreshClickListener(this));
        button(bar, R.drawable.menu_icon_share).setOnClickListener(new ContentShowShareClickListener(this, action, share));
        toolbar = bar;
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, barParams);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ContentWebViewClient(this, share));
        webView.setDownloadListener(new ContentDownloadListener(this));
        webView.setOnTouchListener(new ContentTouchListener(this, action));
        LayoutParams webParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The WebView sits above the toolbar, so the toolbar always stays visible below the page.
        webParams.addRule(ABOVE, R.id.content_toolbar);
        addView(webView, webParams);
        ImageView backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.back_button);
        backButton.setOnTouchListener(new ContentShowTouchListener(this));
        // The floating back button and menu button start hidden; other code shows them.
        goback = floating(backButton, ALIGN_PARENT_LEFT);
        ImageView menuButton = new ImageView(context);
        menuButton.setImageResource(R.drawable.menu_button);
        menuButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ContentShowView.this.context.openOptionsMenu();
            }
        });
        menu = floating(menuButton, ALIGN_PARENT_RIGHT);
        progressDialog = LoadingDialog.create(context);
        loadContent = new ContentShowLoadTask(this);
        context.pageReloadCallback = new ContentShowReloadCallback(this);
        context.optionsMenu = new MenuUpdater(this);
        progressDialog.show();
        new Thread(loadContent).start();
    }

    private ImageView button(LinearLayout bar, int image) {
        ImageView button = new ImageView(context);
        button.setImageResource(image);
        // Width 0 with weight 1 gives each toolbar button an equal share of the bar, a quarter
        // each with the four buttons.
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private View floating(View view, int side) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(side);
        params.addRule(ALIGN_PARENT_BOTTOM);
        view.setVisibility(GONE);
        addView(view, params);
        return view;
    }

    /** The loaded pages in the reader's text size, night colours and with or without images. */
    public String getHtml() {
        int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
        // Only the Small and Medium text appearances map to 14 and 18 px; any other stored value
        // gives 22 px, and a missing value counts as Small.
        String css = "body{font-size:" + (size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22) + "px}";
        // Night colours come from the NightMode field, not from the preferences. For example,
        // Medium with NightMode set and ShowImg 0 gives 18 px text, a black background and hidden
        // images.
        if (NightMode) css += "body{background:#000;color:#ccc}a{color:#8ab4f8}";
        if (prefs.getInt("ShowImg", 1) == 0) css += "img{display:none}";
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>" + css + "</style></head><body>" + webcontent + "</body></html>";
    }

    public void back() {
        // Needs at least two entries in historyback. The first pop throws on an empty stack, and
        // peek throws if the pop left it empty.
        historyforward.push(historyback.pop());
        open(historyback.peek());
    }

    public void forward() {
        // A no-op when there is nothing ahead.
        if (historyforward.isEmpty()) return;
        historyback.push(historyforward.pop());
        open(historyback.peek());
    }

    public void refresh() {
        Refresh = "1";
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** A page of the history: the app's content loads again from the server, a web page in place. */
    private void open(HistoryEntry entry) {
        // Web entries load in place and clear IsOrgURL. App entries set url and restart the load
        // task at page 1 behind the loading dialog.
        if (entry.web) {
            IsOrgURL = false;
            webView.loadUrl(entry.url);
        } else {
            url = entry.url;
            CurrentPage = 1;
            progressDialog.show();
            new Thread(loadContent).start();
        }
    }

    /** The reader's options, each named for what it will change to; open in browser with an original. */
    public void reloadMenu(boolean hasOriginal) {
        // mMenu must already be set by other code. Clearing first keeps the items from piling up
        // on each reload. The order of adds is the order the reader sees.
        mMenu.clear();
        mMenu.add(R.string.text_size_title).setOnMenuItemClickListener(new ContentShowTextSizeMenuListener(this));
        mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.menu_show_images : R.string.menu_hide_images).setOnMenuItemClickListener(new ContentShowImageToggleListener(this));
        // NoOptimize 0, the default, offers the original page; any other value offers the
        // optimised one.
        mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.menu_original : R.string.menu_optimize).setOnMenuItemClickListener(new ContentShowOptimizeToggleListener(this));
        mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.menu_day_mode : R.string.menu_night_mode).setOnMenuItemClickListener(new ContentShowNightModeToggleListener(this));
        if (hasOriginal) mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new ContentShowOpenInBrowserListener(this));
        mMenu.add(R.string.title_action_close).setOnMenuItemClickListener(new ContentShowCloseMenuListener(this));
    }

    /** A failed answer: its actions to choose from, and Retry unless the server rules it out. */
    public void GetActionDialog(Context context, StatusResult status) {
        CharSequence[] items = ActionLauncher.retryChoices(context, status);
        // A null message would throw at equals; an empty one falls back to the title_tip string.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(R.drawable.alert).setTitle(status.message.equals("") ? context.getString(R.string.title_tip) : status.message)
                .setItems(items, new ContentShowActionDialogListener(this, status, context, items));
        // The dialog is shown through the handler, so this can be called from the loading thread.
        mHandler.post(new ContentShowDialogShower(this, builder));
    }
}
