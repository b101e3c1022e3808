package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CListGridView;

/**
 * Invoked when the user clicks on the list view row items.
 */
final class SideActionClickListener implements View.OnClickListener {

    /**
     * The list view row item adapter.
     */
    private SideActionAdapter adapter;

    /**
     * The current action item.
     */
    private ActionItem action;

    /**
     * Constructor.
     * @param listActionAdapter the action adapter.
     * @param action the action item.
     */
    SideActionClickListener(SideActionAdapter listActionAdapter, ActionItem action) {
        // The adapter is kept only to reach its grid view when the click comes.
        this.adapter = listActionAdapter;
        // The action is fixed when the row binds, and a reused row gets a new listener with its
        // own action.
        this.action = action;
    }

    /**
     * Invoked when the user clicks on the row items.
     */
    public final void onClick(View v) {
        // Records the action as selected first, then applies it, so the apply step reads the new
        // selection.
        CListGridView.selectAction(adapter.gridView, action);
        CListGridView.applySelectedAction(adapter.gridView);
    }
}
