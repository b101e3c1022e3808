/*
 * Click handler for the page entry of ActionListAdapter. It calls the menu bar's callback
 * onMenuAction, and does nothing when no callback is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.BaseMenuBar;

final class MenuCallbackClickListener implements View.OnClickListener {

    private ActionListAdapter adapter;

    MenuCallbackClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {

        if (BaseMenuBar.getMenuCallback(adapter.bar) != null) {
            BaseMenuBar.getMenuCallback(adapter.bar).onMenuAction();
        }
    }
}
