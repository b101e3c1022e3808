/*
 * Runs on the thread that the confirm listener starts. It reaches back through that listener and
 * the button listener to the adapter, list view and item, and asks the server to delete the item
 * under the list's action parameter. It then posts the follow-up to the list's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.view.CListView;

/**
 * Removes the item on the server, then from the list on the UI thread; a refusal shows its message.
 */
final class ListItemRemoveRunnable implements Runnable {
    final ListRemoveConfirmListener listener;

    ListItemRemoveRunnable(ListRemoveConfirmListener listener) {
        this.listener = listener;
    }

    public final void run() {
        final CListView view = listener.task.adapter.listView;
        try {
            final StatusResult status = ApiClient.deleteListItem(listener.task.adapter.context, CListView.getAction(view).actionParam, listener.task.item.id);
            if (status.success) {
                CListView.getHandler(view).post(new ListRemoveTask(this));
                return;
            }
            // A refusal keeps the row and shows the server's message as a short toast.
            CListView.getHandler(view).post(new Runnable() {
                public void run() {
                    Toast.makeText(listener.task.adapter.context, status.message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // A network error is only logged, and the user sees no message.
            e.printStackTrace();
        }
    }
}
