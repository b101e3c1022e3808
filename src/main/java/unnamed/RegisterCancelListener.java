/*
 * Dismisses the dialog whose button was clicked and has no other effect.
 */
package unnamed;

import android.content.DialogInterface;

final class RegisterCancelListener implements DialogInterface.OnClickListener {
    RegisterCancelListener(AccountClickListener listener) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
