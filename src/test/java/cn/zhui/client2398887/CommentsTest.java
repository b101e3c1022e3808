/*
 * Robolectric tests for comment and evaluation lists, writing an evaluation, the photo picker and
 * the dispute form, all served by ServerRule's local server. Helpers build an ActionItem and start
 * its screen through ServerRule.launch. Tests reach inner views through static accessors on the
 * view classes and poll with waitFor for asynchronous loads. They seed data with ServerRule.set
 * and inspect it through the /_test/get endpoint. Tests that write data finish with
 * ServerRule.reset so later tests see the seeded content again.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.BASE;
import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.next;
import static cn.zhui.client2398887.ServerRule.open;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import cn.zhui.client2398887.component.XListView;
import cn.zhui.client2398887.view.WeShopAlbumView;
import cn.zhui.client2398887.view.WeShopCommentListView;
import cn.zhui.client2398887.view.WeShopEvaluationView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AlbumPhoto;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Copies the four arguments into a fresh ActionItem, with direct becoming directSubmit, and
     * returns the activity that ServerRule.launch starts for it.
     */
    static BaseActivity launch(int type, String targetId, String param, boolean direct) throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.targetId = targetId;
        item.actionParam = param;
        item.directSubmit = direct;
        return ServerRule.launch(item);
    }

    /**
     * The target id is passed twice, as targetId and inside the TargetID parameter. The list view
     * is the first child of the activity's touch layout.
     */
    static WeShopCommentListView comments(int type, String targetId) throws Exception {
        BaseActivity activity = launch(type, targetId, "ItemID=g1&ShopID=301&TargetID=" + targetId, false);
        return (WeShopCommentListView) activity.touchLayout.getChildAt(0);
    }

    /**
     * Builds a new row with no convertView on each call, so the returned view is detached and not
     * the one on screen.
     */
    static View row(XListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * A page holds 20 comments, as the waits on getCount show. Scrolling to the last row fetches
     * the next page, and an empty reply raises "There are no comments here".
     */
    @Test
    public void commentListPagesFiltersApprovesOpensAuthorsOrFails() throws Exception {
        StringBuilder notes = new StringBuilder("{\"comment_lists\":{\"1002\":[");
        // Comment ids run from 600 to 629. Every fourth comment (i = 0, 4, …, 28) is by author
        // lin, eight in all; the rest are by guest.
        for (int i = 0; i < 30; i++) notes.append(i == 0 ? "" : ",").append("{\"CommentID\":\"").append(600 + i).append("\",\"AuthorID\":\"")
                .append(i % 4 == 0 ? "lin" : "guest").append("\",\"NickName\":\"Lin Wei\",\"HomepageUID\":71,\"Content\":\"Note\",\"Images\":[]}");
        // Target 1003 holds a single comment by lin. It is used later for the self-only case that
        // ends with the toast "That is all of them".
        ServerRule.set(notes.append("],\"1003\":[{\"CommentID\":\"690\",\"AuthorID\":\"lin\",\"Content\":\"Not mine\",\"Images\":[]}]}}").toString());
        WeShopCommentListView view = comments(221, "1002");
        XListView list = WeShopCommentListView.getListView(view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        // Emptying the data before scrolling to row 19 makes the next-page fetch come back empty,
        // which raises the no-comments dialog.
        ServerRule.set("{\"comment_lists\":[]}");
        list.setSelection(19);
        assertEquals("There are no comments here", shadowOf(dialog()).getMessage().toString());
        dialog().dismiss();
        // Switching to own comments while the data is empty leaves the toggle off, closes the
        // progress dialog and reports by toast instead.
        WeShopCommentListView.getSelfToggle(view).performClick();
        waitFor(() -> "There are no comments here".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!WeShopCommentListView.getProgressDialog(view).isShowing() && !WeShopCommentListView.isSelfOnly(view));
        ServerRule.reset();
        ServerRule.set(notes.toString());
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After scrolling to the top and back to row 19, the second page is fetched: 20 + 10 = 30
        // rows.
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 30);

        // Switching to own comments reloads the first 20 and swaps the toggle to its on drawable.
        WeShopCommentListView.getSelfToggle(view).performClick();
        waitFor(() -> WeShopCommentListView.isSelfOnly(view) && list.getAdapter().getCount() == 20
                && shadowOf(((ImageView) WeShopCommentListView.getSelfToggle(view)).getDrawable()).getCreatedFromResId() == R.drawable.message_center_toggle_on);
        list.setSelection(19);
        // Scrolling to the end adds two more rows (22), and every loaded row reports deletable.
        waitFor(() -> list.getAdapter().getCount() == 22);
        for (int i = 0; i < 22; i++) assertTrue(((unnamed.Comment) list.getAdapter().getItem(i)).deletable);

        WeShopCommentListView.getSelfToggle(view).performClick();
        waitFor(() -> !WeShopCommentListView.isSelfOnly(view) && list.getAdapter().getCount() == 20);
        // Tapping the first row's avatar opens a screen whose intent carries a HomePage extra.
        row(list, 0).findViewById(R.id.comment_avatar).performClick();
        assertTrue(next(WeShopCommentListView.getActivity(view)).getIntent().hasExtra("HomePage"));

        // Type 222 lists evaluations for target 1001. Approving the first raises "Good 1" to "Good
        // 2", and the stored record shows LikeCount 2.
        WeShopCommentListView evaluations = comments(222, "1001");
        XListView evaluationList = WeShopCommentListView.getListView(evaluations);
        waitFor(() -> evaluationList.getAdapter() != null && evaluationList.getAdapter().getCount() == 20);
        View first = row(evaluationList, 0);
        assertEquals("Good 1", ((TextView) first.findViewById(R.id.comment_approve_num)).getText().toString());
        first.findViewById(R.id.comment_approve_icon).performClick();
        waitFor(() -> ((TextView) first.findViewById(R.id.comment_approve_num)).getText().toString().equals("Good 2"));
        assertTrue(ServerRule.call("/_test/get?key=comment_lists", null).contains("\"LikeCount\": 2, \"Time\": \"day 1\""));

        WeShopCommentListView others = comments(221, "1003");
        waitFor(() -> WeShopCommentListView.getListView(others).getAdapter() != null && WeShopCommentListView.getListView(others).getAdapter().getCount() == 1);
        // For target 1003 the self-only switch ends with the toast "That is all of them", the
        // toggle left off and no progress dialog.
        WeShopCommentListView.getSelfToggle(others).performClick();
        waitFor(() -> "That is all of them".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!WeShopCommentListView.getProgressDialog(others).isShowing() && !WeShopCommentListView.isSelfOnly(others));

        // The active network is cleared so approving shows no progress dialog. The saved
        // NetworkInfo is restored right after.
        ConnectivityManager network = (ConnectivityManager) WeShopCommentListView.getActivity(evaluations).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        first.findViewById(R.id.comment_approve_icon).performClick();
        assertTrue(!WeShopCommentListView.getProgressDialog(evaluations).isShowing());
        shadowOf(network).setActiveNetworkInfo(connected);
        ServerRule.set("{\"comment_lists\":[]}");
        // Result code 222 is fed through the activity's resultCallback while the data is empty.
        // The sleep and looper idle give any reload time to land, and the list keeps its 20 rows.
        WeShopCommentListView.getActivity(evaluations).resultCallback.onActivityResult(0, 222, null);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, evaluationList.getAdapter().getCount());

        // An unknown target, 999, opens straight to the no-comments dialog.
        comments(221, "999");
        assertEquals("There are no comments here", shadowOf(dialog()).getMessage().toString());
        ServerRule.reset();
    }

    @Test
    public void commentListRepliesSendsAndDeletesOwn() throws Exception {
        WeShopCommentListView view = comments(221, "1001");
        XListView list = WeShopCommentListView.getListView(view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        row(list, 0).findViewById(R.id.comment_reply_icon).performClick();
        assertEquals("@Lin Wei:", WeShopCommentListView.getInput(view).getText().toString());
        WeShopCommentListView.getInput(view).append(" agreed");
        GoodsTest.find(view, "Send").performClick();
        waitFor(() -> list.getAdapter().getCount() == 21);
        unnamed.Comment sent = (unnamed.Comment) list.getAdapter().getItem(0);
        assertEquals("@Lin Wei: agreed", sent.content);
        assertTrue(ServerRule.call("/_test/get?key=comment_lists", null).contains("\"ReplyID\": \"201\""));

        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.comment_reply_text).performClick();
        // The looper is idled in 100 ms steps inside the wait so delayed work on the main thread
        // can run between checks.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getCount() == 20;
        });
        assertTrue(!ServerRule.call("/_test/get?key=comment_lists", null).contains("agreed"));

        WeShopCommentListView.getInput(view).setText("Off screen");
        GoodsTest.find(view, "Send").performClick();
        waitFor(() -> list.getAdapter().getCount() == 21);
        // After the send, scrolling to row 10 moves the new comment off screen. Deleting it from a
        // freshly built row still brings the count back to 20.
        list.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 0).findViewById(R.id.comment_reply_text).performClick();
        waitFor(() -> list.getAdapter().getCount() == 20);
        ServerRule.reset();
    }

    /**
     * Opens the evaluation screen with action 236 and returns only once its cover list holds one
     * entry.
     */
    static WeShopEvaluationView evaluation(String param, boolean direct) throws Exception {
        BaseActivity activity = launch(236, "", param, direct);
        WeShopEvaluationView view = (WeShopEvaluationView) activity.touchLayout.getChildAt(0);
        waitFor(() -> WeShopEvaluationView.getCoverList(view).size() == 1);
        return view;
    }

    /**
     * An empty submit is refused with a toast. The counter shows what is left of 140: "Fresh and
     * green" has 15 characters, so 125 remain.
     */
    @Test
    public void evaluationCountsPicksUploadsAndSubmits() throws Exception {
        WeShopEvaluationView view = evaluation("OrderID=1004", false);
        BaseActivity activity = WeShopEvaluationView.getActivity(view);
        GoodsTest.find(view, "Submit").performClick();
        assertEquals("Write something or add a photo first", ShadowToast.getTextOfLatestToast());

        WeShopEvaluationView.getEditText(view).setText("Fresh and green");
        assertEquals("125 / 140", WeShopEvaluationView.getCountTextView(view).getText().toString());
        // The add-picture view starts the photo picker with action PHOTO_PICKER. The picker
        // answers with result code 50000 and two entries: a real photo, and one of type -1 with an
        // empty path. Only one upload follows, reaching progress 100.
        WeShopEvaluationView.getAddPicView(view).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActionLauncher.PHOTO_PICKER, ((ActionItem) picker.getSerializableExtra("ActionItem")).actionType);
        ArrayList<AlbumPhoto> chosen = new ArrayList<AlbumPhoto>();
        chosen.add(new AlbumPhoto(1, BASE + "/img/trip1.png"));
        chosen.add(new AlbumPhoto(-1, ""));
        shadowOf(activity).receiveResult(picker, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", chosen));
        assertEquals(View.VISIBLE, WeShopEvaluationView.getPicGrid(view).getVisibility());
        waitFor(() -> WeShopEvaluationView.getUploadedPics(view).size() == 1);
        assertEquals(100, WeShopEvaluationView.getPicAdapter(view).getItem(0).progress);

        // Submitting finishes the activity with result 60235. The order record gains the message
        // and picture URL and is marked Completed.
        GoodsTest.find(view, "Submit").performClick();
        waitFor(activity::isFinishing);
        assertEquals(60235, shadowOf(activity).getResultCode());
        String order = ServerRule.call("/weshop/order/WsOrderDetail.json?OrderID=1004", null);
        assertTrue(ServerRule.call("/_test/get?key=orders", null).contains("\"Message\": \"Fresh and green\", \"Pictures\": [\"" + BASE + "/img/trip1.png\"]"));
        assertTrue(order.contains("Completed"));

        // With directSubmit and TargetID=1001, the text is stored under comment_lists instead, and
        // the activity finishes with result 222.
        WeShopEvaluationView direct = evaluation("TargetID=1001", true);
        WeShopEvaluationView.getEditText(direct).setText("Worth it");
        GoodsTest.find(direct, "Submit").performClick();
        waitFor(() -> WeShopEvaluationView.getActivity(direct).isFinishing());
        assertEquals(222, shadowOf(WeShopEvaluationView.getActivity(direct)).getResultCode());
        assertTrue(ServerRule.call("/_test/get?key=comment_lists", null).contains("Worth it"));
        ServerRule.reset();
    }

    /**
     * The album view's child 2 is the album grid, child 1 the chosen grid, and the count text
     * shows chosen photos out of 9.
     */
    @Test
    public void photoPickerChoosesRemovesTakesPhotosAndReturns() throws Exception {
        // External storage is reported as mounted for the camera steps below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        unnamed.CoverInfo cover = new unnamed.CoverInfo(new unnamed.DocElement(new org.json.JSONObject(
                "{\"Name\":\"Trip\",\"Photos\":[\"" + BASE + "/img/t1.png\",\"" + BASE + "/img/t2.png\"]}")));
        ArrayList<AlbumPhoto> selected = new ArrayList<AlbumPhoto>();
        // The starting selection holds one entry of type -1, yet the count reads 0/9, so that
        // entry is not counted.
        selected.add(new AlbumPhoto(-1, ""));
        ActionItem item = new ActionItem();
        item.actionType = ActionLauncher.PHOTO_PICKER;
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item).putExtra("CoverInfo", cover)
                .putParcelableArrayListExtra("SelectedPics", selected)).setup().get();
        WeShopAlbumView view = (WeShopAlbumView) activity.touchLayout.getChildAt(0);
        TextView count = WeShopAlbumView.getCountText(view);
        assertEquals("0/9", count.getText().toString());
        GridView album = (GridView) view.getChildAt(2);
        // Tapping album cell 0 adds it (1/9); tapping it again in the chosen grid removes it
        // (0/9).
        album.getAdapter().getView(0, null, album).performClick();
        assertEquals("1/9", count.getText().toString());
        GridView chosen = (GridView) view.getChildAt(1);
        chosen.getAdapter().getView(0, null, chosen).performClick();
        assertEquals("0/9", count.getText().toString());

        GoodsTest.find(view, "Camera").performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Each camera round returns RESULT_OK with an empty Intent. Nine rounds fill the count to
        // 9/9 with nine distinct type-0 paths.
        for (int i = 1; i < 9; i++) {
            GoodsTest.find(view, "Camera").performClick();
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        }
        assertEquals("9/9", count.getText().toString());
        assertEquals(9, WeShopAlbumView.getPhotos(view).stream().filter(photo -> photo.type == 0).map(photo -> photo.path).distinct().count());
        // A tenth camera press at the limit animates the hint view instead of starting a capture.
        GoodsTest.find(view, "Camera").performClick();
        assertNotNull(WeShopAlbumView.getHintView(view).getAnimation());

        // OK returns result 50000 with ten entries, one more than the nine counted photos.
        GoodsTest.find(view, "OK").performClick();
        assertEquals(50000, shadowOf(activity).getResultCode());
        assertEquals(10, shadowOf(activity).getResultIntent().getParcelableArrayListExtra("SelectedPics").size());
    }

    /**
     * The dispute action opens WeShopArgueActivity for order 1003. An empty message is refused by
     * toast. A failed send shows load_error, and a successful one finishes with result 60235 and
     * stores the text on the order.
     */
    @Test
    public void disputeIsSentForTheOrderOrShowsTheFailure() throws Exception {
        BaseActivity from = open(1, "live", "");
        ActionItem item = new ActionItem();
        item.actionType = ActionLauncher.DISPUTE;
        item.actionParam = "OrderID=1003";
        ActionLauncher.launch(from, item, null);
        WeShopArgueActivity activity = Robolectric.buildActivity(WeShopArgueActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        GoodsTest.find(activity.touchLayout, "Send").performClick();
        waitFor(() -> "Please tell us what went wrong".equals(ShadowToast.getTextOfLatestToast()));
        WeShopArgueActivity.getMessageInput(activity).setText("The box was broken");
        // Runs the rule's teardown mid-test, and the next send then fails. The finally block runs
        // before again so the server is back even if an assertion fails.
        server.after();
        try {
            GoodsTest.find(activity.touchLayout, "Send").performClick();
            waitFor(() -> activity.getString(R.string.load_error).equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(!WeShopArgueActivity.getProgressDialog(activity).isShowing());
        } finally {
            server.before();
        }
        GoodsTest.find(activity.touchLayout, "Send").performClick();
        waitFor(activity::isFinishing);
        assertEquals(60235, shadowOf(activity).getResultCode());
        assertTrue(ServerRule.call("/_test/get?key=orders", null).contains("\"Dispute\": \"The box was broken\""));
        ServerRule.reset();
    }
}
