/*
 * Home entry handler: it hides the menu, then starts the main activity with CLEAR_TOP and
 * SINGLE_TOP. If a main instance is already in the task, it is brought forward and the activities
 * above it are closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.main;

final class MenuHomeClickListener implements View.OnClickListener {

    private ActionListAdapter adapter;

    MenuHomeClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.bar.hideMenu();
        Intent intent = new Intent(adapter.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }
}
