package unnamed;

import android.view.View;

/**
 * Settings row 3, Check for updates.
 */
final class UpdateHolder implements View.OnClickListener {
    final OptionListAdapter owner;

    UpdateHolder(OptionListAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        new Thread(new UpdateCheckRunnable(this)).start();
    }
}
