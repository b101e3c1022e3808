/*
 * Handles the retry button of the person detail error dialog by running the page's load task on a
 * new thread and then showing the page's progress dialog, reaching the page through the dialog's
 * load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog errorDialog;

    PersonDetailRetryListener(PersonDetailErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        (new Thread(PersonDetailPageView.getLoadTask(this.errorDialog.loadTask.detailPage))).start();
        PersonDetailPageView.getProgressDialog(this.errorDialog.loadTask.detailPage).show();
    }
}
