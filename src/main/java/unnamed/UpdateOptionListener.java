/*
 * Each tap starts a new thread running an UpdateCheckRunnable, which reaches the adapter through
 * this listener.
 */
package unnamed;

import android.view.View;

/**
 * Settings row 3, Check for updates.
 */
final class UpdateOptionListener implements View.OnClickListener {
    final OptionListAdapter owner;

    UpdateOptionListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        new Thread(new UpdateCheckRunnable(this)).start();
    }
}
