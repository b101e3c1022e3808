package unnamed;

import android.view.View;

import cn.zhui.client2398887.BaseActivity;

/**
 * The menu's Refresh: the menu hides and the page loads again through its refresh callback.
 */
final class MenuExtraClickListener implements View.OnClickListener {
    private ActionListAdapter adapter;

    MenuExtraClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.bar.hideMenu();
        // The cast fails unless the adapter's activity is a BaseActivity.
        BaseActivity activity = (BaseActivity) adapter.activity;
        // refreshCallback wins; the pull-refresh reload is used only when it is null, and with
        // neither nothing reloads.
        if (activity.refreshCallback != null) activity.refreshCallback.refresh();
        else if (activity.pageReloadCallback != null) activity.pageReloadCallback.onPullRefresh();
    }
}
