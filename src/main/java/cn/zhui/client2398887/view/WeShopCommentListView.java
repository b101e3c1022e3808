/*
 * Builds the "only mine" toggle, a pull-to-refresh XListView of comments and a send box, then
 * starts the first load. Each request runs on its own thread through a task class that reads and
 * writes this view's fields via the static accessors. refreshList() hands a loaded page back to
 * the UI thread. Pull-down sets refresh and returns to page 1; load-more clears refresh and moves
 * to the next page. Both post CommentListRefreshRunnable. The scroll listener starts load-more
 * only at the list's end and only while no load is running. Reply state (prefix, comment id, user
 * id) is kept here for the send task.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.XListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.Comment;
import unnamed.ListScrollListener;
import unnamed.CommentListActivityResultListener;
import unnamed.CommentListAdapter;
import unnamed.CommentListLoadTask;
import unnamed.CommentListRefreshRunnable;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.CommentRefreshTask;
import unnamed.CommentSendTask;
import unnamed.LoadingDialog;
import unnamed.PageReloadCallback;
import unnamed.ScrollEndListener;

/**
 * Comments on a target, 20 a page with the next on scroll: goods evaluations (type 222, with their
 * approvals) or other comments (with replies); "only mine", the box to send a comment or reply,
 * and deleting one's own.
 */
public class WeShopCommentListView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    /**
     * Copy of the action's parameter, taken once in show(), for the load tasks to build their
     * requests from.
     */
    private String baseParams;
    private final Handler handler = new Handler();
    private LoadingDialog progressDialog;
    private XListView listView;
    private CommentListAdapter adapter;
    private final ArrayList<Comment> comments = new ArrayList<Comment>();
    private ListScrollListener scrollListener;
    private ImageView selfToggle;
    private EditText input;
    /**
     * The most recently loaded page; refreshList() reads its title and status, so it must be set
     * before refreshList() is called.
     */
    private CommentPage result;
    /**
     * Starts at 1; pull-down and reload() reset it to 1, and load-more increments it before the
     * request is posted.
     */
    private int currentPage = 1;
    private int pageCount;
    private int total;
    /**
     * True for pull-down and reload(), false for load-more; the tasks read it through isRefresh.
     */
    private boolean refresh = true;
    /**
     * Set by the scroll listener when load-more begins; only setLoading clears it, and until then
     * further load-more requests are blocked.
     */
    private boolean loading;
    private boolean selfOnly;
    private String replyPrefix;
    private long replyId;
    private long replyUserId;

    public WeShopCommentListView(Context context) {
        super(context);
    }

    public void show(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        baseParams = action.actionParam;
        setOrientation(VERTICAL);
        // One dialog is created per show() and reused for every toggle tap.
        progressDialog = LoadingDialog.create(activity);
        selfToggle = new ImageView(activity);
        selfToggle.setImageResource(R.drawable.message_center_toggle_off);
        selfToggle.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The dialog is shown before the load thread starts; dismissing it is not done
                // here.
                progressDialog.show();
                new Thread(new CommentListLoadTask(WeShopCommentListView.this)).start();
            }
        });
        addView(selfToggle);
        listView = new XListView(activity);
        scrollListener = new ListScrollListener(new ScrollEndListener() {
            public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Returns unless the last row is visible. For example, first 10 with 8 visible of
                // 20 gives 18 < 20, so nothing happens; first 12 with 8 visible gives 20, so
                // loading begins. It also returns while a load runs, after the last page, and
                // before any adapter exists.
                if (loading || listView.lastPage || adapter == null || firstVisibleItem + visibleItemCount < totalItemCount) return;
                // Set before loadMore() so that further scroll events in the same gesture do not
                // start a second load.
                loading = true;
                listView.loadMore();
            }
        });
        listView.setOnScrollListener(scrollListener);
        // The first callback handles pull-down and starts again from page 1; the second handles
        // load-more and advances a page.
        listView.setCallbacks(new PageReloadCallback() {
            public void onPullRefresh() {
                refresh = true;
                currentPage = 1;
                // Posted instead of run directly, so the refresh runnable runs after the current
                // callback returns.
                handler.post(new CommentListRefreshRunnable(WeShopCommentListView.this));
            }
        }, new PageReloadCallback() {
            public void onPullRefresh() {
                refresh = false;
                // Nothing here checks pageCount; only listView.lastPage, tested in the scroll
                // guard, stops further pages.
                currentPage++;
                handler.post(new CommentListRefreshRunnable(WeShopCommentListView.this));
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout box = new LinearLayout(activity);
        input = new EditText(activity);
        input.setBackgroundResource(R.drawable.ez_comment_input_bg);
        box.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText(R.string.message_send);
        send.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                new Thread(new CommentSendTask(WeShopCommentListView.this)).start();
            }
        });
        box.addView(send);
        addView(box);
        // Routes the activity's results to this view through its listener object.
        activity.resultCallback = new CommentListActivityResultListener(this);
        // Runs after every widget exists, because the load task works on them.
        startLoading(this);
    }

    public static void startLoading(WeShopCommentListView view) {
        // A new thread on each call; nothing here prevents two loads from overlapping.
        new Thread(new CommentLoadTask(view)).start();
    }

    /** After an evaluation was written: the first page again. */
    public static void reload(WeShopCommentListView view) {
        view.refresh = true;
        view.currentPage = 1;
        new Thread(new CommentRefreshTask(view)).start();
    }

    /** Shows the loaded page on the UI thread, with the server's title and actions. */
    public static void refreshList(final WeShopCommentListView view) {
        // The two posts run in order on the same handler: first the header and the end of
        // load-more, then the list update task.
        view.handler.post(new Runnable() {
            public void run() {
                view.activity.setHeader(view.result.title, view.result.status.actions);
                view.listView.stopLoadMore();
            }
        });
        view.handler.post(new unnamed.CommentListUpdateTask(view));
    }

    /**
     * The view argument is unused; the error goes through ActionLauncher with no status.
     */
    public static void showError(WeShopCommentListView view, BaseActivity activity, String message) {
        ActionLauncher.showError(activity, message, null);
    }

    public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static BaseActivity getActivity(WeShopCommentListView view) { return view.activity; }
    public static ActionItem getAction(WeShopCommentListView view) { return view.action; }
    public static String getBaseParams(WeShopCommentListView view) { return view.baseParams; }
    public static Handler getHandler(WeShopCommentListView view) { return view.handler; }
    public static LoadingDialog getProgressDialog(WeShopCommentListView view) { return view.progressDialog; }
    public static XListView getListView(WeShopCommentListView view) { return view.listView; }
    public static CommentListAdapter getAdapter(WeShopCommentListView view) { return view.adapter; }
    public static void setCommentAdapter(WeShopCommentListView view, CommentListAdapter adapter) { view.adapter = adapter; }
    public static ArrayList<Comment> getComments(WeShopCommentListView view) { return view.comments; }
    public static ListScrollListener getScrollListener(WeShopCommentListView view) { return view.scrollListener; }
    public static ImageView getSelfToggle(WeShopCommentListView view) { return view.selfToggle; }
    public static boolean isSelfOnly(WeShopCommentListView view) { return view.selfOnly; }
    public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) { view.selfOnly = selfOnly; }
    public static EditText getInput(WeShopCommentListView view) { return view.input; }
    /**
     * Looked up from the activity on each call instead of being cached.
     */
    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) { return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE); }
    public static CommentPage getResult(WeShopCommentListView view) { return view.result; }
    /**
     * Despite the name, this overload stores the loaded page; the int overload below sets the page
     * number.
     */
    public static void setPage(WeShopCommentListView view, CommentPage result) { view.result = result; }
    public static void setPage(WeShopCommentListView view, int page) { view.currentPage = page; }
    public static int getCurrentPage(WeShopCommentListView view) { return view.currentPage; }
    public static int getPageCount(WeShopCommentListView view) { return view.pageCount; }
    public static void setPageCount(WeShopCommentListView view, int pageCount) { view.pageCount = pageCount; }
    public static void setTotal(WeShopCommentListView view, int total) { view.total = total; }
    public static boolean isRefresh(WeShopCommentListView view) { return view.refresh; }
    /**
     * The only way to clear loading, which the scroll guard needs before another page can load.
     */
    public static void setLoading(WeShopCommentListView view, boolean loading) { view.loading = loading; }
    public static String getReplyPrefix(WeShopCommentListView view) { return view.replyPrefix; }
    public static void setReplyPrefix(WeShopCommentListView view, String prefix) { view.replyPrefix = prefix; }
    public static long getReplyId(WeShopCommentListView view) { return view.replyId; }
    public static void setReplyId(WeShopCommentListView view, long replyId) { view.replyId = replyId; }
    public static long getReplyUserId(WeShopCommentListView view) { return view.replyUserId; }
    public static void setReplyUserId(WeShopCommentListView view, long replyUserId) { view.replyUserId = replyUserId; }
}
