/*
 * Dialog button handler used while loading cities; it only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    ConfirmDialogListener(CityLoadTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
