/*
 * Dismisses the dialog on any button; the chrome client argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class AlertDismissListener implements DialogInterface.OnClickListener {
    AlertDismissListener(JsAlertChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
