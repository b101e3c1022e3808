/*
 * Robolectric tests for the address book, the address detail, the address form and the three-level
 * area picker. Each test runs against a server rule that is reset first. Activities are built from
 * the intents that earlier ones started. Results are handed back by receiveResult, because the
 * test itself must carry results from one activity to the one that started it.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.open;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

import unnamed.ReceiverInfo;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Before
    public void reset() throws Exception {
        ServerRule.reset();
    }

    /**
     * Runs the full lifecycle through setup, then idles the main looper so that work posted during
     * start has run.
     */
    static BaseActivity start(Intent intent) throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent started(BaseActivity from) throws Exception {
        // Waits until the activity has started another one. The get call then removes that intent,
        // so each call takes the next start in turn.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The first child of the touch layout is the page view, and its first child must be a
     * ListView. The adapter only appears once loading ends, hence the wait.
     */
    static ListAdapter rows(BaseActivity activity) throws Exception {
        ViewGroup view = (ViewGroup) activity.touchLayout.getChildAt(0);
        waitFor(() -> view.getChildCount() > 0 && ((ListView) view.getChildAt(0)).getAdapter() != null);
        return ((ListView) view.getChildAt(0)).getAdapter();
    }

    static ReceiverInfo address(int index) throws Exception {
        // Opens a fresh book on each call, so it reads the server's current list, for example
        // after a save.
        return (ReceiverInfo) rows(open(211, "", "")).getItem(index);
    }

    @Test
    public void addressBookListsPicksAndOpensTheDetail() throws Exception {
        BaseActivity book = open(211, "", "");
        ListAdapter rows = rows(book);
        View lin = rows.getView(0, null, null);
        assertEquals("1 Tea Road", ((TextView) lin.findViewById(R.id.receiver_address)).getText().toString());
        assertEquals("Lin Wei", ((TextView) lin.findViewById(R.id.receiver_name)).getText().toString());
        assertEquals("13800000001", ((TextView) lin.findViewById(R.id.receiver_phone)).getText().toString());
        // Only the first address carries the default mark.
        assertEquals(View.VISIBLE, lin.findViewById(R.id.receiver_default).getVisibility());
        assertEquals(View.GONE, rows.getView(1, null, null).findViewById(R.id.receiver_default).getVisibility());
        // Tapping the phone field opens the detail; the started intent carries action type 200004.
        rows.getView(1, null, null).findViewById(R.id.receiver_phone).performClick();
        assertEquals(200004, ((unnamed.ActionItem) started(book).getSerializableExtra("ActionItem")).actionType);
        // Tapping the name field picks the address. The book returns result 10002 with the chosen
        // ReceiverInfo.
        lin.findViewById(R.id.receiver_name).performClick();
        assertEquals(10002, shadowOf(book).getResultCode());
        assertEquals("Lin Wei", ((ReceiverInfo) shadowOf(book).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
    }

    @Test
    public void addressDetailEditsAndMakesTheDefaultAndTheBookFollows() throws Exception {
        BaseActivity book = open(211, "", "");
        rows(book).getView(0, null, null).findViewById(R.id.receiver_phone).performClick();
        Intent toLin = started(book);
        BaseActivity lin = start(toLin);
        ((ViewGroup) lin.touchLayout.getChildAt(0)).getChildAt(1).performClick();
        Intent toForm = started(lin);
        BaseActivity form = start(toForm);
        WeShopReceiverAddressAddView editForm = (WeShopReceiverAddressAddView) form.touchLayout.getChildAt(0);
        assertEquals("Lin Wei", WeShopReceiverAddressAddView.getNameInput(editForm).getText().toString());
        WeShopReceiverAddressAddView.getAddressInput(editForm).setText("3 Tea Road");
        ((ViewGroup) editForm).getChildAt(((ViewGroup) editForm).getChildCount() - 1).performClick();
        waitFor(form::isFinishing);
        // The form's result goes to the detail, which then finishes itself. Its own result goes on
        // to the book, which reloads, so the new street is waited for.
        shadowOf(lin).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(lin.isFinishing());
        shadowOf(book).receiveResult(toLin, shadowOf(lin).getResultCode(), shadowOf(lin).getResultIntent());
        waitFor(() -> ((TextView) rows(book).getView(0, null, null).findViewById(R.id.receiver_address)).getText().toString().equals("3 Tea Road"));

        rows(book).getView(1, null, null).findViewById(R.id.receiver_phone).performClick();
        Intent toChen = started(book);
        BaseActivity chen = start(toChen);
        ViewGroup view = (ViewGroup) chen.touchLayout.getChildAt(0);
        // Detail text is three lines: name, two spaces and phone; province, city, two spaces and
        // street; then the postcode.
        assertEquals("Chen Yu  13800000002\nZhejiang Hangzhou  8 Lake Street\n310000", ((TextView) view.getChildAt(0)).getText().toString());
        // The detail's third child makes this address the default. It answers with 10003, and
        // afterwards only the second row carries the mark.
        view.getChildAt(2).performClick();
        waitFor(chen::isFinishing);
        assertEquals(10003, shadowOf(chen).getResultCode());
        shadowOf(book).receiveResult(toChen, 10003, shadowOf(chen).getResultIntent());
        waitFor(() -> rows(book).getView(1, null, null).findViewById(R.id.receiver_default).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows(book).getView(0, null, null).findViewById(R.id.receiver_default).getVisibility());
    }

    /**
     * An ActionItem with only its type set, passed as the "ActionItem" extra; 213 opens the
     * address form.
     */
    static unnamed.ActionItem action(int type) {
        unnamed.ActionItem item = new unnamed.ActionItem();
        item.actionType = type;
        return item;
    }

    static void save(WeShopReceiverAddressAddView view, String expected) throws Exception {
        ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1).performClick();
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addressFormChecksEachFieldAndSavesNewAndEdited() throws Exception {
        BaseActivity activity = start(new Intent().putExtra("ActionItem", action(213)));
        WeShopReceiverAddressAddView form = (WeShopReceiverAddressAddView) activity.touchLayout.getChildAt(0);
        // Checks come in a fixed order: area, street, name, mobile, then postcode. Each save
        // reports the first field still empty.
        save(form, "Please choose the province, city and district");
        java.util.ArrayList<unnamed.AreaItem> cities = new java.util.ArrayList<unnamed.AreaItem>();
        // Builds the province, city and district (ids 44, 4403 and 440304) through CityListInfo
        // from a JSON answer.
        for (unnamed.AreaItem area : new unnamed.CityListInfo(new unnamed.DocElement(new org.json.JSONObject("{\"Areas\":[{\"ID\":44,\"Name\":\"Guangdong\"},{\"ID\":4403,\"Name\":\"Shenzhen\"},{\"ID\":440304,\"Name\":\"Futian\"}]}"))).cities) cities.add(area);
        // Delivered as the picker's result (request 60234, code 10000, extra "preCity"), as if the
        // picker had returned them.
        activity.resultCallback.onActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", cities));
        assertEquals("Futian", WeShopReceiverAddressAddView.getDistrictView(form).getText().toString());
        save(form, "Please enter the street address");
        WeShopReceiverAddressAddView.getAddressInput(form).setText("3 Bamboo Lane");
        save(form, "Please enter the receiver's name");
        WeShopReceiverAddressAddView.getNameInput(form).setText("Wang Fang");
        save(form, "Please enter the mobile number");
        WeShopReceiverAddressAddView.getMobileInput(form).setText("13800000003");
        save(form, "Please enter the postcode");
        WeShopReceiverAddressAddView.getPostCodeInput(form).setText("51");
        ((ViewGroup) form).getChildAt(((ViewGroup) form).getChildCount() - 1).performClick();
        assertEquals("The postcode must have six digits", shadowOf(dialog()).getMessage().toString());
        WeShopReceiverAddressAddView.getPostCodeInput(form).setText("518048");
        ((ViewGroup) form).getChildAt(((ViewGroup) form).getChildCount() - 1).performClick();
        waitFor(activity::isFinishing);
        // A new address returns 10003 with the server-given id 3. It becomes the third row, with
        // its parts joined by single spaces.
        assertEquals(10003, shadowOf(activity).getResultCode());
        assertEquals(3, ((ReceiverInfo) shadowOf(activity).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
        assertEquals("Guangdong Shenzhen Futian 3 Bamboo Lane", address(2).fullAddress);

        // Edit mode takes IsModify and the existing ReceiverInfo, and saving returns 10001
        // instead.
        BaseActivity edit = start(new Intent().putExtra("ActionItem", action(213)).putExtra("IsModify", true).putExtra("ReceiverInfo", address(0)));
        WeShopReceiverAddressAddView editForm = (WeShopReceiverAddressAddView) edit.touchLayout.getChildAt(0);
        WeShopReceiverAddressAddView.getAddressInput(editForm).setText("2 Tea Road");
        ((ViewGroup) editForm).getChildAt(((ViewGroup) editForm).getChildCount() - 1).performClick();
        waitFor(edit::isFinishing);
        assertEquals(10001, shadowOf(edit).getResultCode());
        assertEquals("2 Tea Road", address(0).address);
    }

    @Test
    public void cityPickerGoesThroughThreeLevelsAndBack() throws Exception {
        BaseActivity form = start(new Intent().putExtra("ActionItem", action(213)));
        WeShopReceiverAddressAddView view = (WeShopReceiverAddressAddView) form.touchLayout.getChildAt(0);
        ((ViewGroup) view.getChildAt(0)).performClick();
        Intent toProvinces = started(form);
        BaseActivity provinces = start(toProvinces);
        assertEquals("Zhejiang", ((unnamed.AreaItem) rows(provinces).getItem(1)).name);
        rows(provinces).getView(0, null, null).performClick();
        Intent toCities = started(provinces);
        BaseActivity cities = start(toCities);
        // Tapping the first city row finishes the city list, so the same intent is started again.
        rows(cities).getView(0, null, null).performClick();
        assertTrue(cities.isFinishing());
        cities = start(toCities);
        rows(cities).getView(2, null, null).performClick();
        // The third city has no sub-areas, so a dialog shows instead of a new list.
        assertEquals("This area has no sub-areas", shadowOf(dialog()).getMessage().toString());
        rows(cities).getView(1, null, null).performClick();
        Intent toDistricts = started(cities);
        BaseActivity districts = start(toDistricts);
        rows(districts).getView(3, null, null).performClick();
        // Picking a district returns 10000 to the city list.
        assertEquals(10000, shadowOf(districts).getResultCode());

        // Results go back up one level at a time, each with code 10000. The form ends with all
        // three names and the district id.
        shadowOf(cities).receiveResult(toDistricts, 10000, shadowOf(districts).getResultIntent());
        shadowOf(provinces).receiveResult(toCities, 10000, shadowOf(cities).getResultIntent());
        shadowOf(form).receiveResult(toProvinces, 10000, shadowOf(provinces).getResultIntent());
        assertEquals("Guangdong", WeShopReceiverAddressAddView.getProvinceView(view).getText().toString());
        assertEquals("Shenzhen", WeShopReceiverAddressAddView.getCityView(view).getText().toString());
        assertEquals("Futian", WeShopReceiverAddressAddView.getDistrictView(view).getText().toString());
        assertEquals(440304, WeShopReceiverAddressAddView.getReceiverInfo(view).district);
    }
}
