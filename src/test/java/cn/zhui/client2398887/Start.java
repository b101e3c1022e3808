package cn.zhui.client2398887;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs stubs/server.py, launches main under Robolectric (the app's host here), lets
 * it load and prints the text of the first screen. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void start() throws Exception {
        main home = CoreTest.startMain().get();
        StringBuilder screen = new StringBuilder(((TextView) home.findViewById(R.id.headerTitle)).getText());
        GridView grid = home.findViewById(R.id.home_grid);
        // Badges are read only after the cart has loaded. With an empty cart this times out.
        ServerRule.waitFor(() -> MyApplication.cartCount > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            screen.append("\n  [").append(CoreTest.text(CoreTest.cell(grid, i), R.id.home_item_title)).append("]");
            TextView badge = CoreTest.cell(grid, i).findViewById(R.id.home_item_badge);
            // Only badges that are shown go into the printed screen.
            if (badge.getVisibility() == TextView.VISIBLE) screen.append(" (").append(badge.getText()).append(")");
        }
        System.out.println("\n=== First screen ===\n" + screen + "\n====================");
    }
}
