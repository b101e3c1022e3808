/*
 * Robolectric tests of the friends feed, a chat history with its send box, and the history's
 * scroll-to-top button. Pages are opened by action type (270 for the feed, 271 for a history) and
 * read through the child views of the activity's touch layout, so the tests rely on those views'
 * child order. ServerRule.set replaces the feed or message data partway through a test.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.open;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.zhui.client2398887.component.MyScrollViewTo;
import cn.zhui.client2398887.component.MySendMessage;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void friendsFeedShowsPictureAndTextRowsOrItsFailure() throws Exception {
        BaseActivity feed = OrdersTest.launch(270, "");
        // The feed's ListView is the first child of the page's root view.
        ListAdapter rows = ((ListView) ((ViewGroup) feed.touchLayout.getChildAt(0)).getChildAt(0)).getAdapter();
        ViewGroup pictures = (ViewGroup) rows.getView(0, null, null);
        // Picture rows carry a FriendDynamicHolder tag and hold their two pictures in child 3.
        // Text-only rows use the simple holder, with the place text in child 3.
        assertTrue(pictures.getTag() instanceof unnamed.FriendDynamicHolder);
        assertEquals(2, ((ViewGroup) pictures.getChildAt(3)).getChildCount());
        ViewGroup text = (ViewGroup) rows.getView(1, null, null);
        assertTrue(text.getTag() instanceof unnamed.FriendDynamicSimpleHolder);
        assertEquals("at Noodle Bar", ((TextView) text.getChildAt(3)).getText().toString());

        // A failing feed is launched from another page and shows its message in a dialog. The last
        // set clears Fail so later tests get the feed back.
        ServerRule.set("{\"friend_dynamics\":{\"Fail\":\"The feed is resting\"}}");
        BaseActivity from = open(1, "live", "");
        unnamed.ActionItem item = new unnamed.ActionItem();
        item.actionType = 270;
        unnamed.ActionLauncher.launch(from, item, null);
        assertEquals("The feed is resting", shadowOf(dialog()).getMessage().toString());
        ServerRule.set("{\"friend_dynamics\":{\"Fail\":null}}");
    }

    @Test
    public void messageHistoryLoadsAndTheSendBoxSendsAndIsListed() throws Exception {
        BaseActivity activity = open(271, "", "UserID=lin");
        LinearLayout view = (LinearLayout) activity.touchLayout.getChildAt(0);
        LinearLayout messages = (LinearLayout) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
        // The three history entries are shown in order, as text lines and one ImageView for a
        // picture.
        waitFor(() -> messages.getChildCount() == 3);
        assertEquals("Lin Wei: Have you seen the new cups?", ((TextView) messages.getChildAt(0)).getText().toString());
        assertTrue(messages.getChildAt(1) instanceof android.widget.ImageView);

        MySendMessage box = (MySendMessage) view.getChildAt(2);
        MySendMessage.getInputView(box).setText("Coming over");
        // The send button is the box's second child. Sending appends a "Me:" line and stores the
        // message on the server.
        box.getChildAt(1).performClick();
        waitFor(() -> messages.getChildCount() == 4);
        assertEquals("Me: Coming over", ((TextView) messages.getChildAt(3)).getText().toString());
        assertTrue(ServerRule.call("/weshop/message/WsMessageHistory.json?UserID=lin", null).contains("Coming over"));

        String[] handed = new String[1];
        // A box created alone reports its text to the listener set with setOnSendListener when the
        // send button is pressed.
        MySendMessage alone = new MySendMessage(activity);
        alone.setOnSendListener(() -> handed[0] = alone.getText());
        MySendMessage.getInputView(alone).setText("Hello");
        alone.getChildAt(1).performClick();
        assertEquals("Hello", handed[0]);
    }

    @Test
    public void messageHistoryTopButtonStepsBackToTheTop() throws Exception {
        StringBuilder many = new StringBuilder("{\"messages\":{\"mei\":[");
        // Eighty messages make the history tall enough to scroll down to 400.
        for (int i = 0; i < 80; i++) many.append(i == 0 ? "" : ",").append("{\"Sender\":\"Mei\",\"Time\":\"12-12\",\"Text\":\"Line ").append(i).append("\"}");
        ServerRule.set(many.append("]}}").toString());
        LinearLayout view = (LinearLayout) open(271, "", "UserID=mei").touchLayout.getChildAt(0);
        MyScrollViewTo scroll = (MyScrollViewTo) view.getChildAt(0);
        waitFor(() -> ((ViewGroup) scroll.getChildAt(0)).getChildCount() == 80);
        // Idling lets the eighty rows lay out before scrolling, so scrollTo is not clamped to a
        // shorter height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        scroll.scrollTo(0, 400);
        assertEquals(400, scroll.getScrollY());
        view.getChildAt(1).performClick();
        // After 20 ms the position is between 400 and 0, so the button scrolls in steps over time.
        // A second later it has reached the top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(scroll.getScrollY() > 0 && scroll.getScrollY() < 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, scroll.getScrollY());
    }
}
