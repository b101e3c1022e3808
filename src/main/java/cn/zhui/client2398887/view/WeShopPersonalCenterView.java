/*
 * Builds a member page from a HomePageResult: an avatar, the name, the member count, a join button
 * or a joined note, and a list of entries. setData creates the views once and then calls show.
 * show is the only method that fills the views in from a result, so both the first result and
 * later reloads go through it. The activity keeps this view as its load callback. load posts a
 * refresh only after setNeedRefresh(true). reload fetches the page on a worker thread and hands a
 * successful result back through the handler.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.RoundImageView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.HomePageResult;
import unnamed.Loadable;
import unnamed.PersonalCenterAdapter;
import unnamed.MemberJoinTask;
import unnamed.PersonalCenterRefreshTask;

/**
 * A user's home: the member with their member count and a join button, and their entries two a
 * row. Coming back from an entry loads the page again.
 */
public class WeShopPersonalCenterView extends LinearLayout implements Loadable {
    private BaseActivity activity;
    private ActionItem action;
    private HomePageResult result;
    private TextView countView;
    private TextView joinedView;
    private Button joinButton;
    private ListView entries;
    private boolean needRefresh;
    /**
     * new Handler() binds to the looper of the thread that constructs the view. Results posted
     * through it run show on that thread.
     */
    private final Handler handler = new Handler();

    public WeShopPersonalCenterView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, ActionItem action, HomePageResult result) {
        this.activity = activity;
        this.action = action;
        setOrientation(VERTICAL);
        RoundImageView avatar = new RoundImageView(activity);
        // The avatar view is fixed at 96 by 96 pixels, and loadImage is asked for the same size.
        addView(avatar, new LayoutParams(96, 96));
        activity.imageLoader.loadImage(activity, result.member.avatarUrl, avatar, activity.defaultImage, 96, 96, null, 0);
        TextView name = new TextView(activity);
        name.setText(result.member.name);
        addView(name);
        countView = new TextView(activity);
        addView(countView);
        joinedView = new TextView(activity);
        addView(joinedView);
        joinButton = new Button(activity);
        joinButton.setText(R.string.member_join);
        joinButton.setOnClickListener(new OnClickListener() {
            public void onClick(android.view.View v) {
                // Joining runs MemberJoinTask on a new thread, one thread for each tap.
                new Thread(new MemberJoinTask(WeShopPersonalCenterView.this)).start();
            }
        });
        addView(joinButton);
        entries = new ListView(activity);
        addView(entries);
        // The activity calls load() through this callback.
        activity.loadCallback = this;
        // show needs countView, joinedView, joinButton and entries, so it must come after they are
        // created.
        show(result);
    }

    private void show(HomePageResult result) {
        this.result = result;
        countView.setText(activity.getString(R.string.member_count) + " " + result.count);
        // Once joined, the button is hidden and joinedView shows the joined text. Otherwise
        // joinedView is empty and the button is visible.
        joinButton.setVisibility(result.joined ? GONE : VISIBLE);
        joinedView.setText(result.joined ? activity.getString(R.string.member_joined) : "");
        entries.setAdapter(new PersonalCenterAdapter(this, activity, result.entries));
    }

    public void load() {
        // The refresh is posted only if needRefresh was set. The flag is then cleared, so a second
        // load without a new setNeedRefresh does nothing.
        if (needRefresh) handler.post(new PersonalCenterRefreshTask(this));
        needRefresh = false;
    }

    /** Loads the page again. */
    public static void reload(final WeShopPersonalCenterView view) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // This asks for page 1 with 20 items using the action's parameters. A failed
                    // status leaves the page unchanged, and an exception is only printed.
                    final HomePageResult result = ApiClient.loadHomePage(view.activity, view.action.actionParam, 1, 20);
                    // show changes views, so it is posted to the handler rather than called on
                    // this worker thread.
                    if (result.status.success) view.handler.post(new Runnable() {
                        public void run() {
                            view.show(result);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void setNeedRefresh(WeShopPersonalCenterView view, boolean refresh) {
        view.needRefresh = refresh;
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView view) {
        return view.activity;
    }

    public static HomePageResult getResult(WeShopPersonalCenterView view) {
        return view.result;
    }

    public static TextView getCountView(WeShopPersonalCenterView view) {
        return view.countView;
    }

    public static TextView getJoinedView(WeShopPersonalCenterView view) {
        return view.joinedView;
    }

    public static Button getJoinButton(WeShopPersonalCenterView view) {
        return view.joinButton;
    }

    public static Handler getHandler(WeShopPersonalCenterView view) {
        return view.handler;
    }
}
