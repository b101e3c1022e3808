package unnamed;

import android.content.DialogInterface;

final class ListDeleteListener implements DialogInterface.OnClickListener {
    final ListDeleteTask task;

    ListDeleteListener(ListDeleteTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new RemoveTaskHolder(this)).start();
    }
}
