/*
 * Hides the menu bar whenever the view this listener is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
    private BaseMenuBar bar;

    public MenuBarClickListener(BaseMenuBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(View view) {
        bar.hideMenu();
    }
}
