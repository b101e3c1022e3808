/*
 * Dismisses the payment dialog when this button is pressed and has no other effect.
 */
package unnamed;

import android.content.DialogInterface;

final class PayCancelClickListener implements DialogInterface.OnClickListener {
    PayCancelClickListener(PayOrderTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
