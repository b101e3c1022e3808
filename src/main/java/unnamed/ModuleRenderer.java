/*
 * Fills a given LinearLayout with one Button for each action of a ModulePage. Each button is
 * labelled with its action's title, and a tap launches that action through ActionLauncher with the
 * rendering activity.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client2398887.BaseActivity;

/**
 * Lays out a native module page: one button for each of the page's actions.
 */
public final class ModuleRenderer {
    private LinearLayout layout;

    public ModuleRenderer(LinearLayout layout) {
        this.layout = layout;
    }

    public final void render(ModulePage page, final BaseActivity activity) {
        // Clearing first stops repeated renders into the same layout from stacking old buttons
        // beside new ones.
        layout.removeAllViews();
        for (final ActionItem item : page.actions) {
            Button button = new Button(activity);
            button.setText(item.title);
            // item and activity are final, so each anonymous listener captures the action from its
            // own loop pass.
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ActionLauncher.launch(activity, item, null);
                }
            });
            layout.addView(button);
        }
    }
}
