/*
 * Robolectric tests that drive the app's HTML-mode home, full-screen picture viewer, picture
 * popup, media player and album screens against the test server held by the ServerRule class rule.
 * startHtmlMode launches main and follows the intent it starts into HtmlModeActivity. finger sends
 * touches through the window at a view's centre. shownExitQuestions counts open exit-confirmation
 * dialogs. The first two tests change the served data with ServerRule.set and call
 * ServerRule.reset before they end.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.BASE;
import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.open;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.security.Permission;
import java.time.Duration;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest {
    /**
     * One server serves every test in the class; BASE from ServerRule is the root of every URL
     * these tests compare against.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Builds main, waits until it has started another activity and checks that main is finishing.
     * It then builds HtmlModeActivity from that started intent and returns only once the web view
     * exists and has loaded BASE + /web/spring.html. The first test calls it twice and gets a
     * fresh activity each time.
     */
    static HtmlModeActivity startHtmlMode() throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(home.isFinishing());
        HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> activity.webView != null && (BASE + "/web/spring.html").equals(shadowOf(activity.webView).getLastLoadedUrl()));
        return activity;
    }

    /** A finger on the screen at the view's middle, moved by dy, as the window hands it on. */
    static void finger(View view, int action, float dy) {
        // The event goes to the root view, so the coordinates must be window-relative; a 80x80
        // view at window (0, 400) with dy -100 gets x 40, y 340.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f + dy, 0));
        // Running 50 ms of main-looper time lets work posted by the touch handler finish before
        // the next event or assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Counts only dialogs still showing whose message equals the exit_confirm string, so dialogs
     * already dismissed or other alerts are not counted.
     */
    static int shownExitQuestions(Activity activity) {
        int shown = 0;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog instanceof AlertDialog && activity.getString(R.string.exit_confirm).equals(shadowOf((AlertDialog) dialog).getMessage().toString())) shown++;
        return shown;
    }

    @Test
    public void htmlModeAppShowsItsPageOverlayButtonsAndExit() throws Exception {
        // Serves a home whose HtmlMode flag is true; startHtmlMode depends on main then starting
        // HtmlModeActivity.
        ServerRule.set("{\"home\":{\"HtmlMode\":true}}");
        HtmlModeActivity first = startHtmlMode();
        waitFor(() -> HtmlModeActivity.getOverlayView(first).getVisibility() == View.VISIBLE);
        // Advances the looper clock by three seconds with no click, after which the overlay must
        // have hidden itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, HtmlModeActivity.getOverlayView(first).getVisibility());

        // A second launch shows the overlay again; this time it is clicked, which hides it and
        // opens the page with id specials.
        HtmlModeActivity activity = startHtmlMode();
        waitFor(() -> HtmlModeActivity.getOverlayView(activity).getVisibility() == View.VISIBLE);
        HtmlModeActivity.getOverlayView(activity).performClick();
        assertEquals(View.GONE, HtmlModeActivity.getOverlayView(activity).getVisibility());
        assertEquals("specials", ServerRule.next(activity).actionItem.pageId);

        String spring = BASE + "/web/spring.html", shop = BASE + "/web/shop.html";
        // The shadow web view has no real navigation, so two history entries are pushed to give
        // back and forward somewhere to go: back lands on spring, forward on shop.
        shadowOf(activity.webView).pushEntryToHistory(spring);
        shadowOf(activity.webView).pushEntryToHistory(shop);
        activity.findViewById(R.id.GoBackBtn).performClick();
        assertEquals(spring, activity.webView.getOriginalUrl());
        activity.findViewById(R.id.GoForwardBtn).performClick();
        assertEquals(shop, activity.webView.getOriginalUrl());

        View toolbar = activity.findViewById(R.id.bottomMenu), floatingBack = activity.findViewById(R.id.MenuBtn), floatingMenu = activity.findViewById(R.id.MenuDrag);
        long now = SystemClock.uptimeMillis();
        // A touch on the page itself collapses the bottom toolbar and brings up the floating back
        // button.
        activity.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, floatingBack.getVisibility());
        // Dragging the back button up 100 px must move it and the floating menu together, and a
        // drag must not count as a tap, so no exit question appears.
        int top = floatingBack.getTop();
        finger(floatingBack, MotionEvent.ACTION_DOWN, 0);
        finger(floatingBack, MotionEvent.ACTION_MOVE, -100);
        finger(floatingBack, MotionEvent.ACTION_UP, -100);
        assertEquals(top - 100, floatingBack.getTop());
        assertEquals(top - 100, floatingMenu.getTop());
        assertEquals(0, shownExitQuestions(activity));
        // A tap on floating back first goes back from shop to spring; the next tap asks to exit,
        // and that dialog is dismissed.
        finger(floatingBack, MotionEvent.ACTION_DOWN, 0);
        finger(floatingBack, MotionEvent.ACTION_UP, 0);
        assertEquals(spring, activity.webView.getOriginalUrl());
        finger(floatingBack, MotionEvent.ACTION_DOWN, 0);
        finger(floatingBack, MotionEvent.ACTION_UP, 0);
        assertEquals(1, shownExitQuestions(activity));
        dialog().dismiss();

        // Dragging the menu down 60 px takes both buttons from top - 100 to top - 40, and the
        // toolbar stays hidden.
        finger(floatingMenu, MotionEvent.ACTION_DOWN, 0);
        finger(floatingMenu, MotionEvent.ACTION_MOVE, 60);
        finger(floatingMenu, MotionEvent.ACTION_UP, 60);
        assertEquals(top - 40, floatingMenu.getTop());
        assertEquals(top - 40, floatingBack.getTop());
        assertEquals(View.GONE, toolbar.getVisibility());
        // A plain tap on the floating menu brings the toolbar back and hides both floating
        // buttons.
        finger(floatingMenu, MotionEvent.ACTION_DOWN, 0);
        finger(floatingMenu, MotionEvent.ACTION_UP, 0);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.GoBackBtn).getVisibility());
        assertEquals(View.GONE, floatingBack.getVisibility());
        assertEquals(View.GONE, floatingMenu.getVisibility());

        // The Exit button shows the confirmation; its positive button is expected to end the
        // process with status 0.
        activity.findViewById(R.id.ExitBtn).performClick();
        SecurityManager before = System.getSecurityManager();
        // The replacement manager lets every permission check pass and turns only System.exit into
        // a SecurityException, so the test JVM keeps running and the status can be checked.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission permission) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restores the previous manager even when the click throws.
            System.setSecurityManager(before);
        }
        // The activity must have set RESULT_OK and be finishing by the time it asks to exit.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        ServerRule.reset();
    }

    @Test
    public void fullScreenPictureLoadsRefreshesGoesHomeAndCloses() throws Exception {
        // A PICTURE action for source garden, launched from an opened screen, must start
        // ImageViewerActivity.
        ActionItem item = new ActionItem();
        item.actionType = ActionLauncher.PICTURE;
        item.sourceId = "garden";
        BaseActivity from = open(1, "live", "");
        ActionLauncher.launch(from, item, null);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The viewer's views are reached by position: the content root's first child holds the web
        // view at 0 and a panel at 1; the panel's first row holds the title at 0 and a close
        // button at 1, and its second child is the menu list.
        ViewGroup root = (ViewGroup) viewer.findViewById(android.R.id.content);
        ViewGroup panel = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
        TextView title = (TextView) ((ViewGroup) panel.getChildAt(0)).getChildAt(0);
        waitFor(() -> title.getText().toString().equals("Tea garden"));
        // The picture is shown as HTML in the web view, so the page text must contain the image
        // URL.
        assertTrue(ContentTest.html((android.webkit.WebView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).contains(BASE + "/img/garden.png"));

        ListView menu = (ListView) panel.getChildAt(1);
        // Menu row 0 goes home, starting main with FLAG_ACTIVITY_CLEAR_TOP.
        menu.getAdapter().getView(0, null, menu).performClick();
        Intent home = shadowOf(viewer).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // After the served title changes, menu row 1 reloads the data and the new title must
        // replace the old one.
        ServerRule.set("{\"pictures\":{\"garden\":{\"Title\":\"Tea garden at dawn\"}}}");
        menu.getAdapter().getView(1, null, menu).performClick();
        waitFor(() -> title.getText().toString().equals("Tea garden at dawn"));
        ServerRule.reset();
        ((ViewGroup) panel.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(viewer.isFinishing());

        // The popup takes the source id as the SourceID extra; clicking its content opens the full
        // viewer with the same id and closes the popup.
        ImageViewDialogActivity popup = Robolectric.buildActivity(ImageViewDialogActivity.class, new Intent().putExtra("SourceID", "garden")).setup().get();
        ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent full = shadowOf(popup).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("garden", full.getStringExtra("SourceID"));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void mediaPlayerPlaysPausesSeeksAndCloses() throws Exception {
        String url = BASE + "/media/song.wav";
        // Registers the URL with ShadowMediaPlayer as 120000 ms long with no preparation delay, so
        // the player can be prepared and started at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
        MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, new Intent().putExtra("Url", url)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
        assertTrue(MediaPlayerActivity.getMediaPlayer(activity).isPlaying());
        // After 30 s of looper time the label reads 0:30 / 2:00 and progress is 25, which is 30000
        // of 120000 ms as a percentage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> MediaPlayerActivity.getTimeText(activity).getText().toString().equals("0:30 / 2:00"));
        assertEquals(25, MediaPlayerActivity.getProgressBar(activity).getProgress());

        SeekBar bar = MediaPlayerActivity.getProgressBar(activity);
        // A user change to 50 seeks to half the length: 50 percent of 120000 ms is 60000.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, MediaPlayerActivity.getMediaPlayer(activity).getCurrentPosition());
        // The same button pauses and resumes; its sibling at index 1 closes the activity.
        MediaPlayerActivity.getPlayPauseButton(activity).performClick();
        assertFalse(MediaPlayerActivity.getMediaPlayer(activity).isPlaying());
        MediaPlayerActivity.getPlayPauseButton(activity).performClick();
        assertTrue(MediaPlayerActivity.getMediaPlayer(activity).isPlaying());
        ((ViewGroup) MediaPlayerActivity.getPlayPauseButton(activity).getParent()).getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void albumShowsItsPicturesWithTheirPlace() throws Exception {
        // The empty middle entry still counts as a picture, so the position label reads 1/3 and,
        // after selecting index 1, 2/3.
        String[] pictures = {BASE + "/img/a.png", "", BASE + "/img/c.png"};
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("piclist", pictures)).setup().get();
        assertEquals("1/3", AlbumActivity.getIndexView(album).getText().toString());
        AlbumActivity.getGallery(album).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", AlbumActivity.getIndexView(album).getText().toString());
        // The album must leave its touch layout not touchable.
        assertFalse(album.touchLayout.touchable);
    }
}
