/*
 * Builds and animates a four-column grid menu for a BaseActivity. showMenu assembles the entries
 * from the activity's current callbacks plus the list given to setActions, makes the bar visible
 * and slides it up; closeMenu slides it back down with a listener attached. The bar starts GONE,
 * so nothing shows until showMenu runs. Static accessors let code holding a bar read and set its
 * visibility and animating flag, and reach the activity's image loader and menu callback.
 */
package cn.zhui.client2398887.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuCallback;
import unnamed.MenuHideAnimListener;
import unnamed.MenuShowAnimListener;

/**
 * The pop-up menu at the foot of a page: Home, Refresh when the page can refresh, the page's own
 * entry when it has one, then the page's server actions.
 */
public class BaseMenuBar extends LinearLayout {
    private BaseActivity activity;
    private GridView grid;
    /**
     * Starts empty, so showMenu works before setActions is called; setActions replaces it by
     * reference rather than copying it, and it must not be null because showMenu adds all of it.
     */
    private ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /**
     * Changed only through setAnimating and read through isAnimating.
     */
    private boolean animating;

    public BaseMenuBar(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundResource(R.color.menu_background);
        grid = new GridView(activity);
        grid.setNumColumns(4);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new MenuBarClickListener(this));
        // Hidden at start, so isShown is false until showMenu runs.
        setVisibility(GONE);
    }

    public void setActions(ArrayList<ActionItem> actions) {
        this.actions = actions;
    }

    public void showMenu() {
        // A fresh list on each call, so the fixed entries are never added twice and the actions
        // list itself is left unchanged.
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        items.add(entry(100));
        // Either refresh callback is enough; CListGridImgTxtView sets pageReloadCallback, so its
        // pages get this entry.
        if (activity.refreshCallback != null || activity.pageReloadCallback != null) items.add(entry(105));
        if (activity.menuCallback != null) items.add(entry(102));
        items.addAll(actions);
        // Reads activity.actionItem, so the activity must have one before the menu opens.
        grid.setAdapter(new ActionListAdapter(this, activity, items, activity.actionItem.sourceId));
        setVisibility(VISIBLE);
        // Measured in the bar's own height, Y moves from 1 to 0: the bar starts one full height
        // below its place and slides up over 200 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        animation.setAnimationListener(new MenuShowAnimListener(this));
        startAnimation(animation);
    }

    private static ActionItem entry(int type) {
        ActionItem item = new ActionItem();
        item.actionType = type;
        return item;
    }

    public void closeMenu() {
        // The reverse move, Y from 0 to 1, slides the bar one full height down.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);
        animation.setAnimationListener(new MenuHideAnimListener(this));
        startAnimation(animation);
    }

    public void hideMenu() {
        // Does nothing while the bar is GONE.
        if (isShown(this)) activity.toggleAction(activity.actionItem.actionId, true);
    }

    public static boolean isShown(BaseMenuBar bar) {
        return bar.getVisibility() == VISIBLE;
    }

    public static boolean isAnimating(BaseMenuBar bar) {
        return bar.animating;
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.activity.imageLoader;
    }

    public static MenuCallback getMenuCallback(BaseMenuBar bar) {
        return bar.activity.menuCallback;
    }

    public static void setShown(BaseMenuBar bar, boolean shown) {
        bar.setVisibility(shown ? VISIBLE : GONE);
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }
}
