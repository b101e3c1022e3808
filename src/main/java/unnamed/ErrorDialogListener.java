/*
 * Button handler for a city-loading error dialog; it only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorDialogListener implements DialogInterface.OnClickListener {
    ErrorDialogListener(CityLoadTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
