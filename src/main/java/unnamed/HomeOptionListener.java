/*
 * Returns to the main screen from the settings list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.main;

/**
 * Settings row 1, Home: back to the home screen.
 */
final class HomeOptionListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    HomeOptionListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        // CLEAR_TOP closes the screens above an existing main screen, and SINGLE_TOP reuses it
        // instead of starting a second copy.
        adapter.activity.startActivity(new Intent(adapter.activity, main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
