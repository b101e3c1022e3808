/*
 * Builds the exit question on the host activity of its HtmlModeLoader. OK is handled by
 * ExitConfirmListener, which receives this listener. Cancel has no listener, so it just closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2398887.R;

/**
 * The toolbar's Exit: asks first, and OK ends the app.
 */
final class ExitClickListener implements View.OnClickListener {
    final HtmlModeLoader owner;

    ExitClickListener(HtmlModeLoader owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(owner.host.activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.exit_confirm)
                .setPositiveButton(R.string.title_action_ok, new ExitConfirmListener(this)).setNegativeButton(R.string.title_action_cancel, null).show();
    }
}
