/*
 * Click handler that starts LocalSettingsActivity, using the adapter's activity both to build the
 * Intent and to launch it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.LocalSettingsActivity;

final class SettingsButtonListener implements View.OnClickListener
{
    private OptionListAdapter adapter;

    SettingsButtonListener(OptionListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);
    }
}
