/*
 * Posted after a failed content load, it builds the alert on the load task's view, using the
 * exception's message as its text. Retry reuses that view's progress dialog and its loadContent
 * runnable. Close finishes the host activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ContentShowView;

/**
 * The content could not be loaded: Retry loads it again, Close leaves.
 */
final class ContentShowLoadErrorTask implements Runnable {
    private ContentShowLoadTask task;
    private Exception error;

    ContentShowLoadErrorTask(ContentShowLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        final ContentShowView view = task.contentShowView;
        new AlertDialog.Builder(view.context).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog shows before the new thread starts, so it is up for
                        // the whole reload.
                        view.progressDialog.show();
                        new Thread(view.loadContent).start();
                    }
                }).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        view.context.finish();
                    }
                }).show();
    }
}
