/*
 * Asks for confirmation in an alert dialog: OK hands on to AccountDialogListener with this
 * listener, and Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2398887.R;

/**
 * Settings row 5, Account: asks, then opens the account's management.
 */
final class AccountOptionListener implements View.OnClickListener {
    /**
     * Kept so the dialog can be built on the adapter's activity and so AccountDialogListener can
     * reach the adapter.
     */
    final OptionListAdapter owner;

    AccountOptionListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        new AlertDialog.Builder(owner.activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.option_account_question)
                .setPositiveButton(R.string.title_action_ok, new AccountDialogListener(this)).setNegativeButton(R.string.title_action_cancel, null).show();
    }
}
