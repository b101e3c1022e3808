package unnamed;

import android.view.View;

/**
 * A server action in the pop-up menu: the menu hides and the action runs.
 */
final class MenuActionClickListener implements View.OnClickListener {
    private ActionListAdapter adapter;
    private ActionItem action;

    MenuActionClickListener(ActionListAdapter adapter, ActionItem action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The menu hides before the action launches, whatever the action does next.
        adapter.bar.hideMenu();
        ActionLauncher.launch(adapter.activity, action, null);
    }
}
