/*
 * Closes the dialog it is attached to and does nothing else; the listener passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {
    LogoutCancelListener(AccountClickListener listener) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
