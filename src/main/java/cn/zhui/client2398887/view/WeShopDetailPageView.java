/*
 * Shows a goods page. show() puts a touch listener and a pull-refresh callback on the activity,
 * then calls load(). load() fetches the goods detail on a background thread and posts the outcome
 * to the handler, which dismisses the progress dialog and either shows an error or calls
 * showDetail. showDetail throws away all child views and builds the page again: a scrolling part
 * (gallery, title and price, buy row, hidden panel, shop block, link buttons), then fixed tabs, a
 * frame holding every tab's content, and the comment input. It then selects tab 0, sets the
 * header, starts the shop image load and the page-config loader, and on the first build starts a
 * daemon thread that flips the pictures. Listener and task classes reach the widgets and reply
 * state through the static accessors.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.MyRange;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DestroyCallback;
import unnamed.AlbumItemClickListener;
import unnamed.ApiClient;
import unnamed.AutoScrollRunnable;
import unnamed.CartCountTask;
import unnamed.CommentAdapter;
import unnamed.DetailPageLoader;
import unnamed.DetailPanelToggleListener;
import unnamed.DetailTabListener;
import unnamed.ExpandClickListener;
import unnamed.FirstItemClickListener;
import unnamed.GoodsDetail;
import unnamed.ImageAdapter;
import unnamed.ImageGridAdapter;
import unnamed.ItemActionHandler;
import unnamed.LoadingDialog;
import unnamed.OwnerHomeClickListener;
import unnamed.OwnerUidClickListener;
import unnamed.PageReloadCallback;
import unnamed.PhoneClickListener;
import unnamed.PictureListClickListener;
import unnamed.ReviewLoadTask;
import unnamed.SecondItemClickListener;
import unnamed.ShopIdClickListener;
import unnamed.ShopImageLoadTask;
import unnamed.ShopTouchListener;
import unnamed.TabFirstClickListener;
import unnamed.TabSecondClickListener;
import unnamed.ThirdItemClickListener;

/**
 * Goods: their pictures flipping by (a tap opens the album), title and price, the panel to choose
 * the SKU and count and buy, the cart badge, the shop's block (owner, shop, phone, links,
 * pictures), and tabs with the latest comments (reply, delete, post), the description and the
 * buyers.
 */
public class WeShopDetailPageView extends LinearLayout implements DestroyCallback {
    private BaseActivity activity;
    /**
     * Created only on the first successful build that has two or more pictures; onDestroy
     * interrupts it.
     */
    private Thread flipper;
    private ActionItem actionItem;
    private final Handler handler = new Handler();
    private LoadingDialog progressDialog;
    private GoodsDetail detail;
    private ScrollView scrollView;
    private PictureGallery gallery;
    private ImageView arrowView;
    private LinearLayout panel;
    private Spinner skuSpinner;
    private MyRange countView;
    private TextView cartTextView;
    private ImageView shopImageView;
    private ListView commentList;
    private CommentAdapter commentAdapter;
    private LinearLayout emptyLayout;
    private TextView emptyTextView;
    private TextView descriptionView;
    private GridView buyersView;
    private EditText commentInput;
    private Spinner tabSpinner;
    /**
     * Boxed, starts as TRUE; the setter takes a primitive, which is autoboxed.
     */
    private Boolean detailCollapsed = Boolean.TRUE;
    private boolean animating;
    private boolean scrollingBack;
    private boolean userScrolled;
    /**
     * The reply fields start as empty strings rather than null, so readers get a string even
     * before any reply target is chosen.
     */
    private String replyPrefix = "";
    private String replyAuthorId = "";
    private String replyCommentId = "";
    private CartCountTask cartCountTask;
    private ReviewLoadTask reviewLoadTask;

    public WeShopDetailPageView(Context context) {
        super(context);
    }

    public void show(final BaseActivity activity, ActionItem actionItem) {
        this.activity = activity;
        this.actionItem = actionItem;
        setOrientation(VERTICAL);
        progressDialog = LoadingDialog.create(activity);
        // Installs this page's touch handling on the activity, which remains in place while the
        // page is shown.
        activity.touchListener = new ShopTouchListener(this);
        // A pull refresh runs the same load, which rebuilds every view from the new result.
        activity.pageReloadCallback = new PageReloadCallback() {
            public void onPullRefresh() {
                load();
            }
        };
        load();
    }

    private void load() {
        // Shown before the thread starts; the posted runnable always dismisses it, whatever the
        // outcome.
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                GoodsDetail result;
                try {
                    result = ApiClient.getGoodsDetail(activity, actionItem.actionParam);
                } catch (Exception e) {
                    // Any exception becomes null and ends with the generic load error, not the
                    // exception's message.
                    result = null;
                }
                final GoodsDetail loaded = result;
                handler.post(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        // Three outcomes: no result shows the load_error string, a failed status
                        // shows the server's message with its status, and a success builds the
                        // page.
                        if (loaded == null) ActionLauncher.showError(activity, activity.getString(R.string.load_error), null);
                        else if (!loaded.status.success) ActionLauncher.showError(activity, loaded.status.message, loaded.status);
                        else showDetail(loaded);
                    }
                });
            }
        }).start();
    }

    private void showDetail(GoodsDetail detail) {
        // Checked before the field is overwritten, so it is true only on the first successful
        // load; refreshes do not start a second flipper.
        boolean first = this.detail == null;
        this.detail = detail;
        // Removing every child lets a refresh rebuild from scratch; all widget fields are replaced
        // by the new views below.
        removeAllViews();
        scrollView = new ScrollView(activity);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(VERTICAL);
        scrollView.addView(page);
        // Both this scroll view and the tab frame use zero height with weight 1, so they split the
        // height left after the tabs and input row equally.
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        gallery = new PictureGallery(activity);
        gallery.setAdapter(new ImageAdapter(this, detail.goodsInfo.picList));
        gallery.setOnItemClickListener(new AlbumItemClickListener(this));
        // Height is 73.9% of the screen width, with integer division; for example 1080 px gives
        // 1080*739/1000 = 798 px.
        page.addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth * 739 / 1000));
        page.addView(text(detail.goodsInfo.title + "  " + detail.goodsInfo.price));

        LinearLayout buyRow = new LinearLayout(activity);
        arrowView = new ImageView(activity);
        arrowView.setImageResource(R.drawable.label_arrow_down);
        arrowView.setOnClickListener(new ExpandClickListener(this));
        buyRow.addView(arrowView);
        cartTextView = text("");
        // Starts hidden; getCartTextView lets other code fill it and show it.
        cartTextView.setVisibility(GONE);
        buyRow.addView(cartTextView);
        Button buy = new Button(activity);
        buy.setText(R.string.goods_buy);
        buy.setOnClickListener(new DetailPanelToggleListener(this));
        buyRow.addView(buy);
        page.addView(buyRow);
        panel = new LinearLayout(activity);
        panel.setOrientation(VERTICAL);
        // INVISIBLE, unlike GONE, keeps the panel's space in the layout while it is hidden.
        panel.setVisibility(INVISIBLE);
        skuSpinner = new Spinner(activity);
        // getSkuId maps the spinner position to the same index in skuIds, so skuTitles and skuIds
        // must line up entry for entry.
        skuSpinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, detail.skuTitles));
        panel.addView(skuSpinner);
        countView = new MyRange(activity, 1, 99);
        panel.addView(countView);
        page.addView(panel);

        GoodsDetail.ShopInfo shop = detail.shopData.shopInfo;
        LinearLayout shopRow = new LinearLayout(activity);
        shopImageView = new ImageView(activity);
        // Placeholder bitmap; the shop image task is started later only when the head image URL is
        // not empty.
        shopImageView.setImageBitmap(activity.defaultImage);
        shopImageView.setOnClickListener(new OwnerUidClickListener(this));
        // A square one sixth of the screen width, for example 180 px on a 1080 px screen.
        shopRow.addView(shopImageView, new LayoutParams(activity.screenWidth / 6, activity.screenWidth / 6));
        TextView shopName = text(shop.name);
        shopName.setOnClickListener(new OwnerHomeClickListener(this));
        shopRow.addView(shopName);
        shopRow.addView(button(R.string.goods_shop, new ShopIdClickListener(this)));
        page.addView(shopRow);
        LinearLayout phoneRow = new LinearLayout(activity);
        TextView phone = text(shop.phone);
        phone.setOnClickListener(new PhoneClickListener(this));
        phoneRow.addView(phone);
        // The phone text and the call button each get their own PhoneClickListener.
        phoneRow.addView(button(R.string.goods_call, new PhoneClickListener(this)));
        phoneRow.addView(button(R.string.goods_pictures, new PictureListClickListener(this)));
        page.addView(phoneRow);
        // Each link button gets its listener by position: first item, second item, third item.
        OnClickListener[] links = {new FirstItemClickListener(this), new SecondItemClickListener(this), new ThirdItemClickListener(this)};
        LinearLayout linkRow = new LinearLayout(activity);
        // Stops at whichever is shorter, the link list or the three listeners; five link items
        // give three buttons, two give two.
        for (int i = 0; i < detail.shopData.linkItems.size() && i < links.length; i++) {
            Button link = new Button(activity);
            link.setText(detail.shopData.linkItems.get(i).actionItem.title);
            link.setOnClickListener(links[i]);
            linkRow.addView(link);
        }
        page.addView(linkRow);

        LinearLayout tabs = new LinearLayout(activity);
        tabs.addView(button(R.string.goods_tab_comments, new DetailTabListener(this)));
        tabs.addView(button(R.string.goods_tab_description, new TabFirstClickListener(this)));
        tabs.addView(button(R.string.goods_tab_buyers, new TabSecondClickListener(this)));
        // The tabs are added to the outer layout, not the scrolling page, so they stay in place
        // while the page scrolls.
        addView(tabs);
        // All four tab contents are stacked in this frame; setTab decides which one is visible.
        FrameLayout tabContent = new FrameLayout(activity);
        commentList = new ListView(activity);
        tabContent.addView(commentList);
        emptyLayout = new LinearLayout(activity);
        emptyTextView = text("");
        emptyLayout.addView(emptyTextView);
        tabContent.addView(emptyLayout);
        descriptionView = text(detail.goodsInfo.description);
        tabContent.addView(descriptionView);
        buyersView = new GridView(activity);
        buyersView.setNumColumns(8);
        buyersView.setAdapter(new ImageGridAdapter(this, detail.shopData.buyers));
        tabContent.addView(buyersView);
        addView(tabContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputRow = new LinearLayout(activity);
        commentInput = new EditText(activity);
        commentInput.setBackgroundResource(R.drawable.input_bg);
        inputRow.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(button(R.string.message_send, new ItemActionHandler(this)));
        addView(inputRow);

        // With no comments, no adapter is made here and the list is hidden with the empty text;
        // setTab(0) then shows the empty layout.
        if (detail.shopData.commentHolder.comments.size() > 0) {
            commentAdapter = new CommentAdapter(this, detail.shopData.commentHolder.comments);
            commentList.setAdapter(commentAdapter);
        } else {
            commentList.setVisibility(GONE);
            emptyTextView.setText(R.string.comment_empty);
        }
        setTab(0);
        activity.setHeader(detail.title, detail.status.actions);
        // The shop image is fetched on its own thread only when the head image URL is not the
        // empty string.
        if (!shop.headImage.url.equals("")) new Thread(new ShopImageLoadTask(this)).start();
        // Each build replaces the activity's load callback with one for this page's config and
        // runs it immediately.
        activity.loadCallback = new DetailPageLoader(this, detail.pageConfig);
        activity.loadCallback.load();
        // Only on the first build and with at least two pictures; destroyCallback is set only
        // here, so onDestroy never runs without a flipper.
        if (first && detail.goodsInfo.picList.size() > 1) {
            flipper = new Thread(new AutoScrollRunnable(this));
            // A daemon thread does not keep the JVM from exiting.
            flipper.setDaemon(true);
            flipper.start();
            activity.destroyCallback = this;
        }
    }

    /** The pictures stop moving when the page closes. */
    public void onDestroy() {
        // Safe to dereference because this object becomes the destroy callback only after flipper
        // has been started.
        flipper.interrupt();
    }

    private TextView text(String value) {
        TextView view = new TextView(activity);
        view.setText(value);
        return view;
    }

    /**
     * Builds a button with a string resource title and the given click listener, used for the
     * shop, phone, tab and send rows.
     */
    private Button button(int title, OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(title);
        button.setOnClickListener(listener);
        return button;
    }

    /** Shows a tab: 0 the latest comments (or that there are none), 1 the description, 2 the buyers. */
    public void setTab(int tab) {
        // Reads the current adapter rather than the loaded data, so comments added to the adapter
        // later count too.
        boolean hasComments = commentAdapter != null && commentAdapter.getCount() > 0;
        // For example, tab 0 with no comments hides the list and shows the empty layout, and tab 1
        // shows only the description; any other number hides all four.
        commentList.setVisibility(tab == 0 && hasComments ? VISIBLE : GONE);
        emptyLayout.setVisibility(tab == 0 && !hasComments ? VISIBLE : GONE);
        // The empty text is reset whenever there are no comments, whichever tab is chosen.
        if (!hasComments) emptyTextView.setText(R.string.comment_empty);
        descriptionView.setVisibility(tab == 1 ? VISIBLE : GONE);
        buyersView.setVisibility(tab == 2 ? VISIBLE : GONE);
    }

    /** The pictures, which the flipper moves on from its own thread. */
    public static class PictureGallery extends Gallery {
        public PictureGallery(Context context) {
            super(context);
        }

        /**
         * Called from the flipper's thread, so the move is posted to the UI thread; at the last
         * picture it does nothing (three pictures at position 2 stay put) and does not wrap.
         */
        public void showNext() {
            post(new Runnable() {
                public void run() {
                    if (getSelectedItemPosition() < getCount() - 1) setSelection(getSelectedItemPosition() + 1);
                }
            });
        }

        /**
         * At the first picture it does nothing.
         */
        public void showPrevious() {
            post(new Runnable() {
                public void run() {
                    if (getSelectedItemPosition() > 0) setSelection(getSelectedItemPosition() - 1);
                }
            });
        }
    }

    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopDetailPageView view) {
        return view.actionItem;
    }

    public static GoodsDetail getDetailData(WeShopDetailPageView view) {
        return view.detail;
    }

    public static GoodsDetail.ShopData getShopData(WeShopDetailPageView view) {
        // Valid only after a successful load; before that, detail is null.
        return view.detail.shopData;
    }

    public static Handler getHandler(WeShopDetailPageView view) {
        return view.handler;
    }

    public static PictureGallery getGallery(WeShopDetailPageView view) {
        return view.gallery;
    }

    public static ImageView getArrowView(WeShopDetailPageView view) {
        return view.arrowView;
    }

    public static LinearLayout getPanel(WeShopDetailPageView view) {
        return view.panel;
    }

    public static Boolean isDetailCollapsed(WeShopDetailPageView view) {
        return view.detailCollapsed;
    }

    public static void setDetailCollapsed(WeShopDetailPageView view, boolean collapsed) {
        view.detailCollapsed = collapsed;
    }

    public static boolean isAnimating(WeShopDetailPageView view) {
        return view.animating;
    }

    public static void setAnimating(WeShopDetailPageView view, boolean animating) {
        view.animating = animating;
    }

    /** Moves the page by a step of the panel's opening or closing. */
    public static void scrollDetailBy(WeShopDetailPageView view, int offset) {
        // Positive offsets move the content down and negative ones move it up, in pixels.
        view.scrollView.scrollBy(0, offset);
    }

    public static String getSkuId(WeShopDetailPageView view) {
        int position = view.skuSpinner.getSelectedItemPosition();
        // A spinner with no selection reports -1, which gives an empty id; otherwise the id at the
        // same index as the chosen title is returned.
        return position < 0 ? "" : view.detail.skuIds.get(position);
    }

    public static MyRange getCountView(WeShopDetailPageView view) {
        return view.countView;
    }

    public static TextView getCartTextView(WeShopDetailPageView view) {
        return view.cartTextView;
    }

    public static CartCountTask getCartCountTask(WeShopDetailPageView view) {
        return view.cartCountTask;
    }

    public static void setCartCountTask(WeShopDetailPageView view, CartCountTask task) {
        view.cartCountTask = task;
    }

    public static ReviewLoadTask getReviewLoadTask(WeShopDetailPageView view) {
        return view.reviewLoadTask;
    }

    public static void setReviewLoadTask(WeShopDetailPageView view, ReviewLoadTask task) {
        view.reviewLoadTask = task;
    }

    public static ImageView getShopImageView(WeShopDetailPageView view) {
        return view.shopImageView;
    }

    public static ListView getCommentList(WeShopDetailPageView view) {
        return view.commentList;
    }

    public static CommentAdapter getCommentAdapter(WeShopDetailPageView view) {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeShopDetailPageView view, CommentAdapter adapter) {
        view.commentAdapter = adapter;
    }

    public static LinearLayout getEmptyLayout(WeShopDetailPageView view) {
        return view.emptyLayout;
    }

    public static TextView getEmptyTextView(WeShopDetailPageView view) {
        return view.emptyTextView;
    }

    public static EditText getCommentInput(WeShopDetailPageView view) {
        return view.commentInput;
    }

    public static String getCommentText(WeShopDetailPageView view) {
        // Reads the box's text at the moment of the call.
        return view.commentInput.getText().toString();
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
        // Looked up from the activity on each call.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static String getReplyPrefix(WeShopDetailPageView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static String getReplyAuthorId(WeShopDetailPageView view) {
        return view.replyAuthorId;
    }

    public static void setReplyAuthorId(WeShopDetailPageView view, String authorId) {
        view.replyAuthorId = authorId;
    }

    public static String getReplyCommentId(WeShopDetailPageView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopDetailPageView view, String commentId) {
        view.replyCommentId = commentId;
    }

    public static boolean hasTabs(WeShopDetailPageView view) {
        return view.tabSpinner != null;
    }

    public static Spinner getTabSpinner(WeShopDetailPageView view) {
        return view.tabSpinner;
    }

    public static boolean isScrollingBack(WeShopDetailPageView view) {
        return view.scrollingBack;
    }

    public static void setScrollingBack(WeShopDetailPageView view, boolean scrollingBack) {
        view.scrollingBack = scrollingBack;
    }

    public static void setUserScrolled(WeShopDetailPageView view, boolean userScrolled) {
        view.userScrolled = userScrolled;
    }

    public static void showError(WeShopDetailPageView view, BaseActivity activity, String message) {
        // The view argument is unused; the error goes through ActionLauncher with no status.
        ActionLauncher.showError(activity, message, null);
    }

    public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
        // The view argument is unused; the message is shown as a short toast.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
