/*
 * Opens a confirmation dialog from the settings list. Only OK goes on, handing this listener to
 * LogoutDialogListener, and Cancel has no listener, so it just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2398887.R;

/**
 * Settings row 7, Log out: asks, then logs out on the server.
 */
final class LogoutOptionListener implements View.OnClickListener {
    final OptionListAdapter owner;

    LogoutOptionListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        new AlertDialog.Builder(owner.activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.title_action_ok, new LogoutDialogListener(this)).setNegativeButton(R.string.title_action_cancel, null).show();
    }
}
