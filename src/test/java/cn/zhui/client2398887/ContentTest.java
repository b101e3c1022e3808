/*
 * Robolectric tests for the article, post, person, embedded web page and share screens. Pages
 * render into WebViews, and the tests read the last HTML loaded through the Robolectric shadow.
 * The WebViewClient and WebChromeClient hooks are called directly to stand in for link taps,
 * history updates, errors, file choosers and alerts. Server data is overridden with ServerRule.set
 * to drive the failure and retry paths, then restored with reset.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.BASE;
import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.next;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.zhui.client2398887.view.ContentShowView;
import cn.zhui.client2398887.view.InnerWebView;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Copies type, id, targetId and url into a fresh ActionItem and returns the activity
     * ServerRule.launch starts for it.
     */
    static BaseActivity launch(int type, String id, String targetId, String url) throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.id = id;
        item.targetId = targetId;
        item.url = url;
        return ServerRule.launch(item);
    }

    /** Opens the screen's menu and presses its Refresh. */
    static void pressRefresh(BaseActivity activity) {
        // The menu key builds the menu bar, and idling the main looper for a second lets that work
        // run before the grid is read.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView menu = (GridView) activity.menuBar.getChildAt(0);
        // Matches rows by their title text, so Refresh is found wherever it sits. It fails the
        // test if no row matches.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if ("Refresh".equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no Refresh in the menu");
    }

    /**
     * Returns "" until something has been loaded with loadDataWithBaseURL, so waits built on
     * contains keep polling instead of failing on null.
     */
    static String html(WebView webView) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    static void waitForHtml(WebView webView, String text) throws Exception {
        waitFor(() -> html(webView).contains(text));
    }

    /**
     * Action 12 with id spring opens a two-page article. By default image URLs carry "?w=".
     * Toolbar children 0 to 3 act as back, forward, refresh and share.
     */
    @Test
    public void contentPageFollowsItsLinksHistoryRefreshAndShare() throws Exception {
        BaseActivity activity = launch(12, "spring", "", "");
        ContentShowView view = (ContentShowView) activity.touchLayout.getChildAt(0);
        waitForHtml(view.webView, "first picking");
        assertEquals("Spring tea", activity.header.titleView.getText().toString());
        assertTrue(html(view.webView).contains("spring-tea.png?w="));

        WebViewClient client = shadowOf(view.webView).getWebViewClient();
        // A Jump.aspx link with Reload=1&Url=2 is taken over by the app (true) and loads page 2 in
        // place.
        assertTrue(client.shouldOverrideUrlLoading(view.webView, BASE + "/Jump.aspx?Reload=1&Url=2"));
        waitForHtml(view.webView, "Brew it at 80");
        ViewGroup toolbar = (ViewGroup) view.toolbar;
        toolbar.getChildAt(0).performClick();
        waitForHtml(view.webView, "first picking");
        // After going back, a history update plus page-finished call switches the forward button
        // to its enabled drawable.
        client.doUpdateVisitedHistory(view.webView, "about:blank", false);
        client.onPageFinished(view.webView, "about:blank");
        assertEquals(R.drawable.forward_enabled, shadowOf(view.forward.getDrawable()).getCreatedFromResId());
        toolbar.getChildAt(1).performClick();
        waitForHtml(view.webView, "Brew it at 80");

        // Page 2's text is changed on the server, and refresh shows the new 85 degrees.
        ServerRule.set("{\"articles\":{\"spring\":{\"Pages\":[\"<p>First</p>\",\"<p>Brew it at 85 degrees.</p>\"]}}}");
        toolbar.getChildAt(2).performClick();
        waitForHtml(view.webView, "Brew it at 85");
        ServerRule.reset();

        // Action=0 opens a new screen for page "specials"; ActionGroup=1 shows a list dialog whose
        // second item is "Live offers".
        assertTrue(client.shouldOverrideUrlLoading(view.webView, BASE + "/Jump.aspx?Action=0"));
        assertEquals("specials", next(activity).actionItem.pageId);
        assertTrue(client.shouldOverrideUrlLoading(view.webView, BASE + "/Jump.aspx?ActionGroup=1"));
        assertEquals("Live offers", shadowOf(dialog()).getItems()[1].toString());
        dialog().dismiss();

        toolbar.getChildAt(3).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Spring tea", share.getStringExtra("Title"));

        // Back from page 2 returns to page 1; a second back on the first page finishes the
        // activity.
        toolbar.getChildAt(0).performClick();
        waitForHtml(view.webView, "first picking");
        toolbar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * The "closed" article fails with a dialog offering two items. Once the data is reseeded with
     * Fail null and some Html, choosing Retry (item 1) loads the new HTML.
     */
    @Test
    public void failedContentOffersItsActionsAndRetry() throws Exception {
        BaseActivity activity = launch(12, "closed", "", "");
        AlertDialog failed = dialog();
        assertEquals("This article is not published yet", shadowOf(failed).getTitle().toString());
        assertArrayEquals(new CharSequence[] {"Read the news", "Retry"}, shadowOf(failed).getItems());
        ServerRule.set("{\"articles\":{\"closed\":{\"Fail\":null,\"Html\":\"<p>Open at last</p>\"}}}");
        shadowOf(failed).clickOnItem(1);
        waitForHtml(((ContentShowView) activity.touchLayout.getChildAt(0)).webView, "Open at last");
        ServerRule.reset();
    }

    /**
     * The options menu has six items. Items 0 to 3 set text size, images, NoOptimize and night
     * mode, each stored in prefs and followed by a reload with matching CSS. Item 4 opens the page
     * in a browser.
     */
    @Test
    public void readerOptionsAreStoredAndReloadWithThem() throws Exception {
        BaseActivity activity = launch(12, "spring", "", "");
        ContentShowView view = (ContentShowView) activity.touchLayout.getChildAt(0);
        waitForHtml(view.webView, "first picking");
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onPrepareOptionsMenu(menu));
        assertEquals(6, menu.size());

        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        // Size entry 2 stores TextAppearance_Large and reloads with font-size:22px.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(android.R.style.TextAppearance_Large, view.prefs.getInt("txtSize", 0));
        waitForHtml(view.webView, "font-size:22px");

        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(1)).click();
        assertEquals(0, view.prefs.getInt("ShowImg", 1));
        // Turning images off stores ShowImg 0 and flips the item's title to "Show images".
        assertEquals("Show images", menu.getItem(1).getTitle().toString());
        waitForHtml(view.webView, "img{display:none}");

        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(2)).click();
        assertEquals(1, view.prefs.getInt("NoOptimize", 0));
        // With NoOptimize set to 1 the image URL loses its "?w=" suffix, so it ends in .png
        // followed by a quote.
        waitFor(() -> html(view.webView).contains("spring-tea.png\""));

        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(3)).click();
        assertTrue(view.prefs.getBoolean("NightMode", false));
        waitForHtml(view.webView, "background:#000");

        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(4)).click();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(BASE + "/web/spring.html", browser.getDataString());
    }

    /**
     * A download from the page first asks for confirmation. Only the positive button hands the URL
     * to an ACTION_VIEW intent.
     */
    @Test
    public void downloadFromAPageAsksFirst() throws Exception {
        BaseActivity activity = launch(12, "spring", "", "");
        ContentShowView view = (ContentShowView) activity.touchLayout.getChildAt(0);
        shadowOf(view.webView).getDownloadListener().onDownloadStart(BASE + "/web/price.zip", "", "", "application/zip", 10);
        AlertDialog ask = dialog();
        assertEquals(activity.getString(R.string.download_confirm), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(BASE + "/web/price.zip", browser.getDataString());
    }

    /**
     * Action 15 loads the URL into an InnerWebView. Plain page links return false, so the WebView
     * loads them itself. With two history entries, Back goes to the previous page instead of
     * finishing.
     */
    @Test
    public void embeddedWebPageKeepsItsHistoryUploadsAndAlerts() throws Exception {
        String spring = BASE + "/web/spring.html", shop = BASE + "/web/shop.html";
        BaseActivity activity = launch(15, "", "", spring);
        InnerWebView web = (InnerWebView) activity.touchLayout.getChildAt(0);
        assertEquals(spring, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.doUpdateVisitedHistory(web, spring, false);
        assertFalse(client.shouldOverrideUrlLoading(web, shop));
        client.doUpdateVisitedHistory(web, shop, false);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(spring, shadowOf(web).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
        // A Jump.aspx link with Type=12 opens the content screen for the spring article.
        assertTrue(client.shouldOverrideUrlLoading(web, BASE + "/Jump.aspx?Type=12&ID=spring&Title=Spring%20tea"));
        waitForHtml(((ContentShowView) next(activity).touchLayout.getChildAt(0)).webView, "first picking");

        // A load error is reported as a toast carrying the error description.
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", shop);
        waitFor(() -> ("Page error: net::ERR_NAME_NOT_RESOLVED").equals(ShadowToast.getTextOfLatestToast()));

        // The one-element array lets the callback lambda store the chosen URIs for the assertion
        // below.
        Uri[][] picked = new Uri[1][];
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        chrome.onShowFileChooser(web, value -> picked[0] = value, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // The file chooser is a system chooser wrapping ACTION_GET_CONTENT; its result reaches the
        // callback as a one-URI array.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pictures/1")));
        assertEquals("content://pictures/1", picked[0][0].toString());

        // A page alert is shown as a dialog with the alert's message.
        chrome.onJsAlert(web, shop, "Saved", new JsResult(result -> { }));
        assertEquals("Saved", shadowOf(dialog()).getMessage().toString());
    }

    /**
     * Type 13 shows posts and type 14 shows persons. A failing one shows its message, and pressing
     * Refresh after reseeding loads the HTML.
     */
    @Test
    public void postAndPersonShowTheirHtmlOrTheirFailure() throws Exception {
        BaseActivity post = launch(13, "", "t1", "");
        WebView postView = (WebView) ((ViewGroup) post.touchLayout.getChildAt(0)).getChildAt(0);
        waitForHtml(postView, "garden on Sunday");
        assertEquals("Tea party", post.header.titleView.getText().toString());
        BaseActivity removed = launch(13, "", "t2", "");
        assertEquals("This post was removed", shadowOf(dialog()).getMessage().toString());
        ServerRule.set("{\"posts\":{\"t2\":{\"Fail\":null,\"Html\":\"<p>Back again</p>\"}}}");
        pressRefresh(removed);
        waitForHtml((WebView) ((ViewGroup) removed.touchLayout.getChildAt(0)).getChildAt(0), "Back again");

        BaseActivity person = launch(14, "", "u1", "");
        WebView personView = (WebView) ((ViewGroup) person.touchLayout.getChildAt(0)).getChildAt(0);
        waitForHtml(personView, "Garden Street");
        assertEquals("Li Hua", person.header.titleView.getText().toString());
        BaseActivity away = launch(14, "", "u2", "");
        assertEquals("This person cannot be shown", shadowOf(dialog()).getMessage().toString());
        ServerRule.set("{\"persons\":{\"u2\":{\"Fail\":null,\"Html\":\"<p>Home again</p>\"}}}");
        pressRefresh(away);
        waitForHtml((WebView) ((ViewGroup) away.touchLayout.getChildAt(0)).getChildAt(0), "Home again");

        // Person u3 with Html but no Title ends in an error dialog. After data with a Title is
        // seeded, the positive button retries and shows "Mei".
        ServerRule.set("{\"persons\":{\"u3\":{\"Html\":\"<p>Mei</p>\"}}}");
        BaseActivity broken = launch(14, "", "u3", "");
        AlertDialog error = dialog();
        ServerRule.set("{\"persons\":{\"u3\":{\"Title\":\"Mei\"}}}");
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WebView brokenView = (WebView) ((ViewGroup) broken.touchLayout.getChildAt(0)).getChildAt(0);
        waitForHtml(brokenView, "Mei");
        ServerRule.reset();
    }

    /**
     * The page's child 0 shows the title, and child 2 starts a chooser wrapping ACTION_SEND whose
     * text is the title, a space, then the item's URL.
     */
    @Test
    public void shareShowsItsTitleAndHandsItToTheSystem() throws Exception {
        ActionItem item = new ActionItem();
        item.url = BASE + "/web/spring.html";
        Intent intent = new Intent().putExtra("ActionItem", item).putExtra("Title", "Spring tea").putExtra("ImageURL", BASE + "/img/tea.png");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        ViewGroup page = (ViewGroup) activity.touchLayout.getChildAt(0);
        assertEquals("Spring tea", ((TextView) page.getChildAt(0)).getText().toString());
        page.getChildAt(2).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Spring tea " + BASE + "/web/spring.html", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
