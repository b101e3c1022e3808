package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

/**
 * Exit on the shake view's connection dialog: the shake screen that showed it closes.
 */
final class ShakeExitClickListener implements DialogInterface.OnClickListener {
    ShakeExitClickListener(ShakeDialogTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The dialog's context may be a wrapper, so it is unwrapped until the Activity that showed
        // it is found.
        Context context = ((Dialog) dialog).getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ((Activity) context).finish();
    }
}
