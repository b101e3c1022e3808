/*
 * Robolectric tests of the goods detail page, its comments, the commodity detail page and the shop
 * home. openGoods launches action 220 for item g1 and waits for its detail data. find walks a view
 * tree for a TextView with exactly the given text, and clickAndOpen taps a view and checks the
 * page id of the activity it started. The goods test also tracks the threads that flip the picture
 * gallery, matched by their stack traces, to show they end when the page is destroyed. Tests that
 * change server data restore it with ServerRule.reset at the end.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.next;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import cn.zhui.client2398887.component.MyRange;
import cn.zhui.client2398887.view.CommodityDetailPageView;
import cn.zhui.client2398887.view.WeShopDetailPageView;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /** The view in the tree that shows the text. */
    static View find(View root, String text) {
        // Depth-first in child order. The first match wins, so when a text appears twice the
        // earlier view in the tree is returned.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static WeShopDetailPageView openGoods() throws Exception {
        BaseActivity goods = OrdersTest.launch(220, "ItemID=g1");
        WeShopDetailPageView view = (WeShopDetailPageView) goods.touchLayout.getChildAt(0);
        // Detail data arrives after the page is built, and the page's parts are empty until it
        // does.
        waitFor(() -> WeShopDetailPageView.getDetailData(view) != null);
        return view;
    }

    static void clickAndOpen(BaseActivity from, View view, String expectedPageId) throws Exception {
        view.performClick();
        assertEquals(expectedPageId, next(from).actionItem.pageId);
    }

    @Test
    public void goodsDetailShowsItsPartsAndBuysWithSkuAndCount() throws Exception {
        // HideCartWhenEmpty is on, and the badge still has to show because the server's cart is
        // not empty.
        ServerRule.set("{\"goods\":{\"g1\":{\"Config\":{\"HideCartWhenEmpty\":true}}}}");
        WeShopDetailPageView view = openGoods();
        BaseActivity goods = WeShopDetailPageView.getActivity(view);
        // Pulls Count out of the server's cart JSON with a regex, so the badge is compared with
        // what the server holds.
        String count = ServerRule.call("/weshop/order/WsShopCartListSimple.json", null).replaceAll(".*\"Count\": (\\d+).*", "$1");
        waitFor(() -> WeShopDetailPageView.getCartTextView(view).getText().toString().equals(count));
        assertEquals(View.VISIBLE, WeShopDetailPageView.getCartTextView(view).getVisibility());
        // The gallery moves on to picture 1 and then back to 0 by itself, wrapping around its two
        // pictures.
        waitFor(() -> WeShopDetailPageView.getGallery(view).getSelectedItemPosition() == 1);
        waitFor(() -> WeShopDetailPageView.getGallery(view).getSelectedItemPosition() == 0);

        WeShopDetailPageView.getGallery(view).performItemClick(null, 0, 0);
        Intent album = shadowOf(goods).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(2, album.getStringArrayExtra("piclist").length);
        assertEquals(2, WeShopDetailPageView.getCommentList(view).getAdapter().getCount());

        // The arrow toggles the detail panel. Each wait also requires the animation to have ended,
        // and the collapsed panel is INVISIBLE rather than GONE.
        WeShopDetailPageView.getArrowView(view).performClick();
        waitFor(() -> !WeShopDetailPageView.isAnimating(view) && !WeShopDetailPageView.isDetailCollapsed(view));
        assertEquals(View.VISIBLE, WeShopDetailPageView.getPanel(view).getVisibility());
        WeShopDetailPageView.getArrowView(view).performClick();
        waitFor(() -> !WeShopDetailPageView.isAnimating(view) && WeShopDetailPageView.isDetailCollapsed(view));
        assertEquals(View.INVISIBLE, WeShopDetailPageView.getPanel(view).getVisibility());

        // The first Buy only opens the panel. The second, after choosing SKU 1 and entering a
        // count of 2, starts the order page with SkuID and BuyCount in its parameters.
        View buy = find(view, "Buy");
        buy.performClick();
        waitFor(() -> !WeShopDetailPageView.isAnimating(view) && !WeShopDetailPageView.isDetailCollapsed(view));
        ((Spinner) WeShopDetailPageView.getPanel(view).getChildAt(0)).setSelection(1);
        MyRange.getInput(WeShopDetailPageView.getCountView(view)).setText("2");
        buy.performClick();
        assertTrue(next(goods).actionItem.actionParam.endsWith("ItemID=g1&SkuID=box-500&BuyCount=2"));

        // The shop image opens the shop home (the HomePage extra), and Enter the shop passes the
        // shop id 301.
        WeShopDetailPageView.getShopImageView(view).performClick();
        assertTrue(next(goods).getIntent().hasExtra("HomePage"));
        find(view, "Enter the shop").performClick();
        assertEquals("&shopId=301", next(goods).actionItem.actionParam);
        clickAndOpen(goods, find(view, "Call"), "help");
        clickAndOpen(goods, find(view, "Specials"), "specials");
        find(view, "Pictures").performClick();
        assertEquals(2, shadowOf(goods).getNextStartedActivity().getStringArrayListExtra("Pictures").size());

        // Taking the thread set before opening a second goods page, and then only the new threads,
        // keeps earlier pages' flippers out of the check that destroy stops them.
        Set<Thread> running = flippers();
        BaseActivity from = ServerRule.open(1, "live", "");
        ActionLauncher.launch(from, OrdersTest.action(220, "ItemID=g1"), null);
        // Robolectric records startActivity without running it, so the recorded intent is built
        // into the second page by hand.
        ActivityController<BaseActivity> again = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        waitFor(() -> !running.containsAll(flippers()));
        Set<Thread> started = flippers();
        started.removeAll(running);
        again.pause().stop().destroy();
        waitFor(() -> started.stream().noneMatch(Thread::isAlive));
    }

    /** The threads that move a goods page's pictures. */
    static Set<Thread> flippers() {
        // Flipper threads are found by the runnable's class name in their stack, which only
        // matches while a thread is running inside it.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> Arrays.toString(thread.getStackTrace()).contains("AutoScrollRunnable")).collect(Collectors.toSet());
    }

    @Test
    public void goodsCommentsReplyPostAndDelete() throws Exception {
        WeShopDetailPageView view = openGoods();
        ListView comments = WeShopDetailPageView.getCommentList(view);
        // Reply fills the input with "@name:". Sending it with added text posts a reply that the
        // server records.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.reply_icon).performClick();
        assertEquals("@Lin Wei:", WeShopDetailPageView.getCommentInput(view).getText().toString());
        WeShopDetailPageView.getCommentInput(view).append(" agreed");
        find(view, "Send").performClick();
        waitFor(() -> ServerRule.call("/_test/get?key=goods_comments", null).contains("agreed"));
        WeShopDetailPageView.getCommentInput(view).setText("Plain words");
        find(view, "Send").performClick();
        // A plain comment is sent with no images and an empty ReplyID.
        waitFor(() -> ServerRule.call("/_test/get?key=goods_comments", null).contains("\"Content\": \"Plain words\", \"Images\": [], \"ReplyID\": \"\""));

        ServerRule.set("{\"goods_comments\":{\"g1\":[]}}");
        // With no comments, the page shows its empty layout, and the first comment sent fills the
        // list.
        WeShopDetailPageView empty = openGoods();
        assertEquals(View.VISIBLE, WeShopDetailPageView.getEmptyLayout(empty).getVisibility());
        WeShopDetailPageView.getCommentInput(empty).setText("Nice tea");
        find(empty, "Send").performClick();
        ListView list = WeShopDetailPageView.getCommentList(empty);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Nice tea", ((unnamed.Comment) list.getAdapter().getItem(0)).content);
        assertTrue(ServerRule.call("/_test/get?key=goods_comments", null).contains("Nice tea"));

        // Idling lays out the list's rows so that getChildAt(0) exists before its delete button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.comment_delete).performClick();
        // Each poll advances the main looper by 100 ms, so delete's delayed main-thread steps can
        // run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getVisibility() == View.GONE;
        });
        // Deleting the only comment hides the list, restores the empty text, and leaves g1 with an
        // empty list on the server.
        assertEquals(WeShopDetailPageView.getActivity(empty).getString(R.string.comment_empty), WeShopDetailPageView.getEmptyTextView(empty).getText().toString());
        assertTrue(ServerRule.call("/_test/get?key=goods_comments", null).contains("\"g1\": []"));
        ServerRule.reset();
    }

    @Test
    public void commodityDetailShowsItsPartsRunsItsButtonsOrItsFailure() throws Exception {
        // Action 11 opens the commodity "cups", whose title is filled in after the server answers.
        BaseActivity activity = ContentTest.launch(11, "cups", "", "");
        CommodityDetailPageView view = (CommodityDetailPageView) activity.touchLayout.getChildAt(0);
        waitFor(() -> CommodityDetailPageView.getTitleView(view).getText().toString().equals("Tea cups"));
        assertEquals("45.00", CommodityDetailPageView.getPriceView(view).getText().toString());
        assertEquals("New", CommodityDetailPageView.getTagView(view).getText().toString());
        assertEquals("12 left", CommodityDetailPageView.getStockView(view).getText().toString());
        assertEquals("Free shipping", CommodityDetailPageView.getShipView(view).getText().toString());
        assertEquals("Garden Tea Shop", CommodityDetailPageView.getShopNameView(view).getText().toString());
        assertEquals("White Hill", CommodityDetailPageView.getBrandNameView(view).getText().toString());

        CommodityDetailPageView.getBuyButton(view).performClick();
        // Buy starts a page that carries the order info as an extra.
        assertTrue(next(activity).getIntent().hasExtra("WsOrderInfo"));
        clickAndOpen(activity, CommodityDetailPageView.getSecondButton(view), "specials");
        CommodityDetailPageView.getShopLayout(view).performClick();
        assertEquals("&shopId=301", next(activity).actionItem.actionParam);
        clickAndOpen(activity, CommodityDetailPageView.getBrandButton(view), "about");
        ListView related = CommodityDetailPageView.getRelatedList(view);
        clickAndOpen(activity, related.getAdapter().getView(0, null, related), "live");
        CommodityDetailPageView.getPicView(view).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getStringArrayExtra("piclist").length);
        CommodityDetailPageView.getFavButton(view).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Tea cups", share.getStringExtra("Title"));

        // The "gone" commodity fails into a dialog offering specials and Retry. Clearing Fail and
        // choosing Retry loads it into the same page.
        BaseActivity gone = ContentTest.launch(11, "gone", "", "");
        AlertDialog soldOut = dialog();
        assertArrayEquals(new CharSequence[] {"See the specials", "Retry"}, shadowOf(soldOut).getItems());
        ServerRule.set("{\"commodities\":{\"gone\":{\"Fail\":null,\"Info\":{\"Title\":\"Cups again\"}}}}");
        shadowOf(soldOut).clickOnItem(1);
        waitFor(() -> CommodityDetailPageView.getTitleView((CommodityDetailPageView) gone.touchLayout.getChildAt(0)).getText().toString().equals("Cups again"));
        // A Shop with no Info leads to an error dialog, and its positive button loads the page
        // again.
        ServerRule.set("{\"commodities\":{\"broken\":{\"Shop\":{}}}}");
        BaseActivity broken = ContentTest.launch(11, "broken", "", "");
        AlertDialog error = dialog();
        ServerRule.set("{\"commodities\":{\"broken\":{\"Info\":{\"Title\":\"Mended cups\"}}}}");
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CommodityDetailPageView mended = (CommodityDetailPageView) broken.touchLayout.getChildAt(0);
        waitFor(() -> CommodityDetailPageView.getTitleView(mended).getText().toString().equals("Mended cups"));
        // The page's refresh also fetches again into the same view.
        ServerRule.set("{\"commodities\":{\"broken\":{\"Info\":{\"Title\":\"Cups, new price\"}}}}");
        ContentTest.pressRefresh(broken);
        waitFor(() -> CommodityDetailPageView.getTitleView(mended).getText().toString().equals("Cups, new price"));
        ServerRule.reset();
    }

    @Test
    public void shopHomeShowsTwoGoodsARowAndOpensThem() throws Exception {
        // The shop home shows two goods per row. Two rows with the second row's right half
        // invisible means three goods.
        BaseActivity shop = OrdersTest.launch(200010, "&shopId=301");
        ListView list = (ListView) ((ViewGroup) shop.touchLayout.getChildAt(0)).getChildAt(0);
        waitFor(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Spring tea gift box", ((TextView) first.findViewById(R.id.shop_left_title)).getText().toString());
        assertEquals("88.00", ((TextView) first.findViewById(R.id.shop_left_price)).getText().toString());
        assertEquals("Tea cups", ((TextView) first.findViewById(R.id.shop_right_title)).getText().toString());
        assertEquals(View.INVISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.shop_right_container).getVisibility());
        first.findViewById(R.id.shop_left_container).performClick();
        // Each half opens its item by type: 220 for the goods detail and 11 for the commodity
        // detail.
        assertEquals(220, next(shop).actionItem.actionType);
        first.findViewById(R.id.shop_right_container).performClick();
        assertEquals(11, next(shop).actionItem.actionType);
    }
}
