/*
 * Closes the dialog it is attached to and does nothing else; the client passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class JsAlertClickListener implements DialogInterface.OnClickListener {
    JsAlertClickListener(HtmlWebChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
