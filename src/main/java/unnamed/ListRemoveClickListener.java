/*
 * Keeps the adapter and the row's item for the later steps and opens a confirmation dialog; OK
 * passes this object on to ListRemoveConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2398887.R;

/**
 * A row's remove button: asks first, then removes the item on the server.
 */
final class ListRemoveClickListener implements View.OnClickListener {
    final CListAdapter adapter;
    final ListItemData item;

    ListRemoveClickListener(CListAdapter adapter, ListItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(adapter.context).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.list_remove_confirm)
                .setPositiveButton(R.string.title_action_ok, new ListRemoveConfirmListener(this)).setNegativeButton(R.string.title_action_cancel, null).show();
    }
}
