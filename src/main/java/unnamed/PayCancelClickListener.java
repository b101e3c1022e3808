package unnamed;

import android.content.DialogInterface;

final class PayCancelClickListener implements DialogInterface.OnClickListener {
    PayCancelClickListener(PayTask2 task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
