/*
 * Finishes the module page's activity when the exit button of the module load error dialog is
 * pressed, reaching the page through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.ModulePageView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
    private ModuleLoadErrorDialog errorDialog;

    ErrorDialogExitListener(ModuleLoadErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(this.errorDialog.loadTask.modulePage).finish();
    }
}
