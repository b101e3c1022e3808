/*
 * Builds the user centre in code from a UserInfoResult and exposes its parts through static
 * accessors for the listeners and tasks it creates. setUserInfo builds the avatar, the name and a
 * loading spinner. It then adds five order shortcuts, each with a hidden badge, followed by a
 * button for each entry, the recommendation area and a settings button. The avatar load is posted
 * to the handler, and OrderCountTask runs on its own thread to fill the badges. The handler is
 * also how showError and other callers reach the UI thread. The recommendation is shown only when
 * it has an item; otherwise its area is hidden.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.RoundImageView;

import unnamed.UserInfoEntryClickListener;
import unnamed.ActionItem;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.RecommendItemClickListener;
import unnamed.OptionListOpener;
import unnamed.OrderCountTask;
import unnamed.RecommendInfo;
import unnamed.ShopItem;
import unnamed.UserAvatarLoader;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultHandler;
import unnamed.UserProfile;

/**
 * The user centre: avatar and name, the order shortcuts with their counts, the user's entries, the
 * recommended shop, and the settings button.
 */
public class WeShopUserInfoView extends LinearLayout {
    private BaseActivity activity;
    private UserProfile profile;
    /**
     * The account value is the plusParams passed in, or "" when that is null.
     */
    private String hideAccount;
    /**
     * actionType is only stored and read back through setActionType and getActionType.
     */
    private int actionType;
    private RecommendInfo recommend;
    private RoundImageView avatarView;
    private ProgressBar loadingView;
    /**
     * The five badges follow the same order as the shortcut titles and filters. The badge getters
     * read indexes 0 to 4.
     */
    private final TextView[] badges = new TextView[5];
    private LinearLayout recommendLayout;
    private final Handler handler = new Handler();

    public WeShopUserInfoView(Context context) {
        super(context);
    }

    public void setUserInfo(BaseActivity activity, UserInfoResult info, String plusParams) {
        this.activity = activity;
        profile = info.profile;
        hideAccount = plusParams == null ? "" : plusParams;
        setOrientation(VERTICAL);
        avatarView = new RoundImageView(activity);
        addView(avatarView, new LayoutParams(dip(70), dip(70)));
        TextView name = new TextView(activity);
        name.setText(profile.name);
        addView(name);
        loadingView = new ProgressBar(activity);
        addView(loadingView);
        LinearLayout orders = new LinearLayout(activity);
        // titles and filters are parallel arrays of five, and the loop bound of 5 relies on both
        // lengths.
        int[] titles = {R.string.WaitPay, R.string.WaitFhter, R.string.wait_delivery, R.string.TranSucc, R.string.OrderClosed};
        OnClickListener[] filters = {new FilterType3ClickListener(this), new FilterType4ClickListener(this), new FilterType5ClickListener(this), new FilterType6ClickListener(this), new FilterType8ClickListener(this)};
        for (int i = 0; i < 5; i++) {
            LinearLayout shortcut = new LinearLayout(activity);
            shortcut.setOrientation(VERTICAL);
            TextView title = new TextView(activity);
            title.setText(titles[i]);
            shortcut.addView(title);
            badges[i] = new TextView(activity);
            // Each badge stays hidden until something makes it visible through its getter.
            badges[i].setVisibility(GONE);
            shortcut.addView(badges[i]);
            shortcut.setOnClickListener(filters[i]);
            // Width 0 with weight 1 splits the row equally among the five shortcuts.
            orders.addView(shortcut, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(orders);
        for (ActionItem entry : info.entries) {
            Button button = new Button(activity);
            button.setText(entry.title);
            // Each entry button passes the entry's actionType to its listener.
            button.setOnClickListener(new UserInfoEntryClickListener(this, entry.actionType));
            addView(button);
        }
        recommendLayout = new LinearLayout(activity);
        recommendLayout.setOrientation(VERTICAL);
        addView(recommendLayout);
        Button settings = new Button(activity);
        settings.setText(R.string.menu_options);
        settings.setOnClickListener(new OptionListOpener(this));
        addView(settings);
        activity.resultCallback = new UserInfoResultHandler(this);
        // Posting the avatar load queues it on the handler instead of running it inside
        // setUserInfo.
        handler.post(new UserAvatarLoader(this));
        setRecommend(this, info.recommend);
        // Both recommend and its item must be non-null; otherwise the recommendation area is
        // hidden.
        if (recommend != null && recommend.item != null) showShopItem(recommend.item, recommend.item.title);
        else recommendLayout.setVisibility(GONE);
        // Each call starts a new OrderCountTask thread.
        reloadOrderCounts(this);
    }

    private int dip(float dip) {
        // This converts dip to pixels for this view's context; the avatar uses 70 dip.
        return unnamed.NetworkUtil.dipToPx(getContext(), dip);
    }

    /** Shows the recommended shop; a tap opens its goods. */
    public void showShopItem(ShopItem item, String title) {
        // Earlier content is cleared, so calling this again replaces the recommendation rather
        // than adding a second one.
        recommendLayout.removeAllViews();
        ImageView image = new ImageView(activity);
        // The image is a square a third of the screen width, for example 360 pixels on a
        // 1080-pixel screen. The loader is passed 0 by 0.
        recommendLayout.addView(image, new LayoutParams(activity.screenWidth / 3, activity.screenWidth / 3));
        activity.imageLoader.loadImage(activity, item.imageUrl, image, activity.defaultImage, 0, 0, null, 0);
        TextView text = new TextView(activity);
        text.setText(title);
        recommendLayout.addView(text);
        // The tap is handled on the whole recommendation area, not just the image.
        recommendLayout.setOnClickListener(new RecommendItemClickListener(this, item));
    }

    /** One step of the recommendation's slide. */
    public static void applyProgressStep(WeShopUserInfoView view, int step) {
        // The step is added to the current offset: at 20 pixels, a step of -5 moves it to 15.
        view.recommendLayout.setTranslationX(view.recommendLayout.getTranslationX() + step);
    }

    public static void reloadOrderCounts(WeShopUserInfoView view) {
        new Thread(new OrderCountTask(view)).start();
    }

    /** Shows an error; it may be called from any thread. */
    public static void showError(final WeShopUserInfoView view, final BaseActivity activity, final String message) {
        // The dialog is posted to the handler so that it is built on the handler's thread.
        view.handler.post(new Runnable() {
            public void run() {
                // A null listener just lets the OK button dismiss the dialog.
                new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(message).setPositiveButton(R.string.title_action_ok, null).show();
            }
        });
    }

    public static BaseActivity getActivity(WeShopUserInfoView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopUserInfoView view) {
        return view.handler;
    }

    public static UserProfile getProfile(WeShopUserInfoView view) {
        return view.profile;
    }

    public static ImageView getAvatarView(WeShopUserInfoView view) {
        return view.avatarView;
    }

    public static String getHideAccount(WeShopUserInfoView view) {
        return view.hideAccount;
    }

    public static int getActionType(WeShopUserInfoView view) {
        return view.actionType;
    }

    public static void setActionType(WeShopUserInfoView view, int type) {
        view.actionType = type;
    }

    public static RecommendInfo getRecommend(WeShopUserInfoView view) {
        return view.recommend;
    }

    public static void setRecommend(WeShopUserInfoView view, RecommendInfo recommend) {
        view.recommend = recommend;
    }

    public static LinearLayout getRecommendLayout(WeShopUserInfoView view) {
        return view.recommendLayout;
    }

    public static ProgressBar getLoadingView(WeShopUserInfoView view) {
        return view.loadingView;
    }

    public static TextView getUnpaidBadge(WeShopUserInfoView view) {
        return view.badges[0];
    }

    public static TextView getUnshippedBadge(WeShopUserInfoView view) {
        return view.badges[1];
    }

    public static TextView getShippedBadge(WeShopUserInfoView view) {
        return view.badges[2];
    }

    public static TextView getFinishedBadge(WeShopUserInfoView view) {
        return view.badges[3];
    }

    public static TextView getRefundBadge(WeShopUserInfoView view) {
        return view.badges[4];
    }
}
