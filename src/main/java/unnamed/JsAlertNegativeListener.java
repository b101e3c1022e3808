/*
 * Closes the dialog it is attached to and does nothing else; the client passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class JsAlertNegativeListener implements DialogInterface.OnClickListener {
    JsAlertNegativeListener(FileChooserChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
