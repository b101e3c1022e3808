/*
 * Builds a new help action each time the row is tapped and runs it against the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Settings row 4, Help: the server's help page.
 */
final class HelpOptionListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    HelpOptionListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        // A module-page action with page id help; no source item is passed on.
        ActionItem help = new ActionItem();
        help.actionType = ActionLauncher.MODULE_PAGE;
        help.pageId = "help";
        ActionLauncher.launch(adapter.activity, help, null);
    }
}
