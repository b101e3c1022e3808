/*
 * Cancel on the exit question; pressing it only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitCancelClickListener implements DialogInterface.OnClickListener {
    ExitCancelClickListener(HtmlTouchListener listener) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
