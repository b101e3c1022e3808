/*
 * Opens the about page by launching a fresh MODULE_PAGE action whose page id is about, from the
 * adapter's activity with no inner item, so ActionLauncher runs a LoadModulePageTask for it.
 */
package unnamed;

import android.view.View;

/**
 * Settings row 6, About: the server's page about the app.
 */
final class AboutOptionListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    AboutOptionListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        ActionItem about = new ActionItem();
        about.actionType = ActionLauncher.MODULE_PAGE;
        about.pageId = "about";
        ActionLauncher.launch(adapter.activity, about, null);
    }
}
