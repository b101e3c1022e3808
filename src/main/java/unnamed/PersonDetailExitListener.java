/*
 * Finishes the person detail page's activity when the close button of the person detail error
 * dialog is pressed, reaching the page through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.PersonDetailPageView;

final class PersonDetailExitListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog errorDialog;

    PersonDetailExitListener(PersonDetailErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.errorDialog.loadTask.detailPage).finish();
    }
}
