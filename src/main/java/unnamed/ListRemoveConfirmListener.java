/*
 * After OK, starts the server removal on a new thread, so the network call stays off the UI
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

final class ListRemoveConfirmListener implements DialogInterface.OnClickListener {
    final ListRemoveClickListener task;

    ListRemoveConfirmListener(ListRemoveClickListener task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new ListItemRemoveRunnable(this)).start();
    }
}
