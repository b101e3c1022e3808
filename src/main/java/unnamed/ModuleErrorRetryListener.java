/*
 * Handles the retry button of the module load error dialog by showing the page's progress dialog
 * and running the page's load task again on a new thread, reaching the page through the dialog's
 * task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener {
    private ModuleLoadErrorDialog errorDialog;

    ModuleErrorRetryListener(ModuleLoadErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(this.errorDialog.loadTask.modulePage).show();
        (new Thread(ModulePageView.getLoadTask(this.errorDialog.loadTask.modulePage))).start();
    }
}
