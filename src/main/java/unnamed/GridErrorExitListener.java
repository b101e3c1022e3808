/*
 * Close-button handler for the grid's load-error dialog that finishes the grid view's activity,
 * which it reaches through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.CListGridView;

final class GridErrorExitListener implements DialogInterface.OnClickListener {

    private ErrorDialogTask task;

    GridErrorExitListener(ErrorDialogTask errorDialogTask) {
        this.task = errorDialogTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getActivity(task.task.gridView).finish();
    }
}
