/*
 * Robolectric tests of the home grid, module pages, retry after a failed load, the menu bar and
 * the cart badge. Each test drives a real activity against the server that the class rule keeps
 * running. startMain builds the home activity and waits for its grid, and most tests then tap a
 * cell and take the page it started with next. ServerRule.set changes what the server answers
 * partway through a test, so a later refresh or restart shows the new data.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.next;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.zhui.client2398887.view.ModulePageView;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /**
     * One server is shared by every test in the class, because a JUnit ClassRule wraps the whole
     * class rather than each test.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * setup runs create, start and resume, but the grid adapter is only set once the server's
     * actions arrive. Without the wait, callers could find the adapter null.
     */
    static ActivityController<main> startMain() throws Exception {
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        GridView grid = controller.get().findViewById(R.id.home_grid);
        waitFor(() -> grid.getAdapter() != null);
        return controller;
    }

    /**
     * Passing no recycled view makes the adapter inflate a fresh cell, so this works even for
     * positions the grid has not laid out.
     */
    static View cell(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The cast holds only when the page's first child in touchLayout is a ModulePageView.
     */
    static WebView webView(BaseActivity activity) {
        return ModulePageView.getWebView((ModulePageView) activity.touchLayout.getChildAt(0));
    }

    @Test
    public void homeShowsTheServersActions() throws Exception {
        GridView grid = startMain().get().findViewById(R.id.home_grid);
        assertEquals("News", text(cell(grid, 0), R.id.home_item_title));
        assertEquals("Live", text(cell(grid, 3), R.id.home_item_title));
    }

    @Test
    public void gridTapOpensModulePageAndItsLinksRun() throws Exception {
        main home = startMain().get();
        // next returns the page activity that the tap on cell 0 started from home.
        cell((GridView) home.findViewById(R.id.home_grid), 0).performClick();
        BaseActivity news = next(home);
        assertEquals("News of the week", news.header.titleView.getText().toString());
        // The page body goes in through loadDataWithBaseURL, so the shadow's last call holds the
        // HTML that the server sent.
        assertTrue(shadowOf(webView(news)).getLastLoadDataWithBaseURL().data.contains("Spring goods"));
        // A zip download is not fetched in the app; the page answers with a dialog telling the
        // user to download in a browser.
        shadowOf(webView(news)).getDownloadListener().onDownloadStart(ServerRule.BASE + "/web/price.zip", "", "", "application/zip", 10);
        assertEquals(news.getString(R.string.message_use_browser_download), shadowOf(dialog()).getMessage().toString());
        dialog().dismiss();

        WebView web = webView(news);
        // A true result means the app took over the Jump.aspx link and opened the specials page
        // itself, instead of loading the URL in the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ServerRule.BASE + "/Jump.aspx?Type=1&PageID=specials"));
        BaseActivity specials = next(news);
        // Specials is built from native views, so its first content child is a TextView rather
        // than web content.
        LinearLayout native_ = ModulePageView.getContentLayout((ModulePageView) specials.touchLayout.getChildAt(0));
        assertEquals("Back to the news", ((TextView) native_.getChildAt(0)).getText().toString());

        // An ActionGroup link does not open a page. It shows a list dialog of actions, and
        // choosing item 1 starts Live offers from the news page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ServerRule.BASE + "/Jump.aspx?ActionGroup=1");
        AlertDialog group = dialog();
        assertEquals("Live offers", shadowOf(group).getItems()[1].toString());
        shadowOf(group).clickOnItem(1);
        assertEquals("Live offers", next(news).header.titleView.getText().toString());
    }

    @Test
    public void failedStatusShowsRetryAndRetryLoadsAgain() throws Exception {
        main home = startMain().get();
        cell((GridView) home.findViewById(R.id.home_grid), 3).performClick();
        BaseActivity live = next(home);
        assertTrue(shadowOf(webView(live)).getLastLoadDataWithBaseURL().data.contains("Enabled: 1"));
        // Makes the live module fail with a message, so the refresh that follows ends in a dialog
        // whose first item is Retry.
        ServerRule.set("{\"modules\":{\"live\":{\"Fail\":\"Server busy\"}}}");
        live.refreshCallback.refresh();
        AlertDialog dialog = dialog();
        assertEquals("Retry", shadowOf(dialog).getItems()[0].toString());

        // Fail is cleared and new HTML is given before Retry is tapped, so the reload can be told
        // apart from the first load by its body text.
        ServerRule.set("{\"modules\":{\"live\":{\"Fail\":null,\"Html\":\"<html><body>Fresh offers</body></html>\"}}}");
        shadowOf(dialog).clickOnItem(0);
        waitFor(() -> shadowOf(webView(live)).getLastLoadDataWithBaseURL().data.contains("Fresh offers"));
    }

    @Test
    public void menuOpensClosesGoesHomeAndRunsServerActions() throws Exception {
        main home = startMain().get();
        cell((GridView) home.findViewById(R.id.home_grid), 0).performClick();
        BaseActivity news = next(home);
        news.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // Idling the main looper for a second lets delayed work queued by the menu key run before
        // the bar's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, news.menuBar.getVisibility());
        GridView menu = (GridView) news.menuBar.getChildAt(0);
        ListAdapter rows = menu.getAdapter();
        assertEquals("Home", text(rows.getView(0, null, menu), R.id.title));
        assertEquals("Refresh", text(rows.getView(1, null, menu), R.id.title));
        assertEquals("Specials", text(rows.getView(2, null, menu), R.id.title));

        // Tapping the server-defined Specials row hides the bar and opens that page.
        rows.getView(2, null, menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, news.menuBar.getVisibility());
        assertEquals("Specials", next(news).header.titleView.getText().toString());

        news.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The Home row restarts main with FLAG_ACTIVITY_CLEAR_TOP, which closes the pages above an
        // existing home instead of stacking a new one.
        rows.getView(0, null, menu).performClick();
        Intent toHome = shadowOf(news).getNextStartedActivity();
        assertEquals(main.class.getName(), toHome.getComponent().getClassName());
        assertTrue((toHome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void cartBadgeShowsTheServersCount() throws Exception {
        ActivityController<main> controller = startMain();
        GridView grid = controller.get().findViewById(R.id.home_grid);
        // cartCount is a static field filled from the server's cart. The default cart gives 3, and
        // only the cart cell (position 2) shows it.
        waitFor(() -> MyApplication.cartCount == 3);
        assertEquals("3", text(cell(grid, 2), R.id.home_item_badge));
        assertEquals(View.GONE, cell(grid, 0).findViewById(R.id.home_item_badge).getVisibility());

        // A single cart line with Quantity 5 leads to a count of 5, so the badge follows
        // quantities, not the number of lines.
        ServerRule.set("{\"cart\":[{\"Name\":\"Green tea\",\"Quantity\":5}]}");
        // Cycling from pause back to resume makes the home fetch the cart again. The same grid is
        // reused, so its cells show the new count.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> MyApplication.cartCount == 5);
        assertEquals("5", text(cell(grid, 2), R.id.home_item_badge));
    }
}
