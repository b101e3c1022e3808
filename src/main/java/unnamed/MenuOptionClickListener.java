/*
 * Handles a tap on the menu's Options entry by calling hideMenu on the given adapter's bar.
 */
package unnamed;

import android.view.View;

/**
 * The menu's Options entry.
 */
final class MenuOptionClickListener implements View.OnClickListener {
    private ActionListAdapter adapter;

    MenuOptionClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.bar.hideMenu();
    }
}
