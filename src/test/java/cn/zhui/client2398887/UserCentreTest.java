/*
 * Drives the user centre, the user home page, the settings list, the update check, logout, the
 * notification settings and the background check under Robolectric, against the stubs/server.py
 * process that ServerRule runs. One server serves the whole class, so each test first puts it back
 * to its seed and clears the login string. Screens are opened through the action dispatcher or
 * built directly. Server state is changed mid-test with ServerRule.set, and tests wait on the main
 * looper for the results of background requests.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.next;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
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

import cn.zhui.client2398887.view.WeShopPersonalCenterView;
import cn.zhui.client2398887.view.WeShopUserInfoView;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    /**
     * One server process for all tests of the class: started before the first and destroyed after
     * the last, so state left by one test would reach the next without the reset below.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Before
    public void reset() throws Exception {
        ServerRule.reset();
        // Every test starts logged out; the first assertion of
        // myAccountShowsCountsRecommendationShortcutsAndSettings depends on this.
        AppConfig.loginStr = "";
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static OptionListActivity options() {
        // The isFromUserInfo extra is the one the logout test later expects back in the result
        // intent.
        return Robolectric.buildActivity(OptionListActivity.class, new Intent().putExtra("isFromUserInfo", true)).setup().get();
    }

    static View row(OptionListActivity activity, int position) {
        // Passing no convertView builds a new, detached row view on each call, not the one shown
        // on screen.
        return activity.listView.getAdapter().getView(position, null, activity.listView);
    }

    @Test
    public void myAccountShowsCountsRecommendationShortcutsAndSettings() throws Exception {
        // Action 277 fired while logged out brings up the login prompt instead of the user centre.
        unnamed.ActionLauncher.launch(ServerRule.open(1, "live", ""), OrdersTest.action(277, ""), null);
        assertEquals("Please log in first", shadowOf(dialog()).getMessage().toString());
        assertTrue(LoginTest.login("lin", "tea123"));
        BaseActivity centre = OrdersTest.launch(277, "");
        // The centre's content is the first child of touchLayout.
        WeShopUserInfoView view = (WeShopUserInfoView) centre.touchLayout.getChildAt(0);
        assertEquals("Lin Wei", WeShopUserInfoView.getProfile(view).name);
        // Counts arrive from the server in the background; the badges are only read once the
        // loading view is gone.
        waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
        assertEquals("1", text(WeShopUserInfoView.getUnpaidBadge(view)));
        assertEquals(View.VISIBLE, WeShopUserInfoView.getRefundBadge(view).getVisibility());

        WeShopUserInfoView.getRecommendLayout(view).performClick();
        assertEquals("Specials", next(centre).header.titleView.getText().toString());

        while (shadowOf(centre).getNextStartedActivityForResult() != null) ;
        ((ViewGroup) WeShopUserInfoView.getUnpaidBadge(view).getParent()).performClick();
        // The loop above drained earlier for-result starts, so the first one seen here is the one
        // the unpaid tile's click made.
        waitFor(() -> shadowOf(centre).peekNextStartedActivityForResult() != null);
        Intent orders = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals("FilterType=3", orders.getStringExtra("ActionParam"));
        // The order changes on the server before the result comes back, so the refresh on return
        // sees it.
        ServerRule.set("{\"orders\":{\"1001\":{\"State\":5}}}");
        // Even a cancelled result (code 0) makes the centre reload its counts: with order 1001 at
        // State 5 the unpaid badge hides and the shipped count reads 2.
        shadowOf(centre).receiveResult(orders, 0, null);
        waitFor(() -> WeShopUserInfoView.getUnpaidBadge(view).getVisibility() == View.GONE);
        assertEquals("2", text(WeShopUserInfoView.getShippedBadge(view)));
        ((ViewGroup) WeShopUserInfoView.getFinishedBadge(view).getParent()).performClick();
        waitFor(() -> shadowOf(centre).peekNextStartedActivityForResult() != null);
        Intent finished = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals("FilterType=6", finished.getStringExtra("ActionParam"));
        // The finished tile opens action type 232 with FilterType=6.
        assertEquals(232, ((unnamed.ActionItem) finished.getSerializableExtra("ActionItem")).actionType);

        view.getChildAt(view.getChildCount() - 1).performClick();
        // No wait is needed here, because the click starts the settings list at once.
        assertEquals(OptionListActivity.class.getName(), shadowOf(centre).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void userHomeShowsEntriesTwoARowAndTheMemberRequestCounts() throws Exception {
        BaseActivity home = OrdersTest.launch(200009, "hpUid=lin");
        WeShopPersonalCenterView view = (WeShopPersonalCenterView) home.touchLayout.getChildAt(0);
        // The seventh child (index 5) is the list of entries: two rows of two entries each.
        ListAdapter rows = ((ListView) view.getChildAt(5)).getAdapter();
        assertEquals(2, rows.getCount());
        ViewGroup first = (ViewGroup) rows.getView(0, null, null);
        assertEquals(2, first.getChildCount());
        first.getChildAt(1).performClick();
        assertEquals("Specials", next(home).header.titleView.getText().toString());
        assertEquals("Members 5", text(WeShopPersonalCenterView.getCountView(view)));
        WeShopPersonalCenterView.getJoinButton(view).performClick();
        // Joining sends the request in the background; the count goes from 5 to 6 once it is
        // answered.
        waitFor(() -> text(WeShopPersonalCenterView.getCountView(view)).equals("Members 6"));
        assertEquals("Joined", text(WeShopPersonalCenterView.getJoinedView(view)));
        assertEquals(View.GONE, WeShopPersonalCenterView.getJoinButton(view).getVisibility());
        // A null body makes call send a GET, so this reads the server's stored homes state.
        assertTrue(ServerRule.call("/_test/get?key=homes", null).contains("\"Count\": 6"));
    }

    @Test
    public void settingsRowsDoTheirJobs() throws Exception {
        OptionListActivity activity = options();
        // Seven rows when the account rows are shown; with HideAccount there is one fewer.
        assertEquals(7, activity.listView.getAdapter().getCount());
        // Rows 0 and 1 start their activity directly; row 2 (the update check) is covered by its
        // own test.
        Class<?>[] opens = {main.class, LocalSettingsActivity.class};
        for (int i = 0; i < 2; i++) {
            row(activity, i).performClick();
            assertEquals(opens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        row(activity, 3).performClick();
        assertEquals("help", ((unnamed.ActionItem) next(activity).getIntent().getSerializableExtra("ActionItem")).pageId);
        row(activity, 4).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's button handler run before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ManageAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(activity, 5).performClick();
        assertEquals("about", ((unnamed.ActionItem) next(activity).getIntent().getSerializableExtra("ActionItem")).pageId);
        OptionListActivity hidden = Robolectric.buildActivity(OptionListActivity.class, new Intent().putExtra("HideAccount", true)).setup().get();
        assertEquals(6, hidden.listView.getAdapter().getCount());
    }

    @Test
    public void updateCheckShowsTheNewVersionOrSaysThereIsNone() throws Exception {
        OptionListActivity activity = options();
        row(activity, 2).performClick();
        AlertDialog update = dialog();
        // The seed's latest version is 1.2; accepting opens its download address.
        assertTrue(shadowOf(update).getMessage().toString().contains("1.2"));
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("http://downloads.example/zhui-1.2.apk", shadowOf(activity).getNextStartedActivity().getDataString());
        // With the latest version set to 1.0, the same row gives a toast instead of a dialog.
        ServerRule.set("{\"latest_version\":{\"Version\":\"1.0\"}}");
        row(activity, 2).performClick();
        waitFor(() -> "You have the newest version".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutAsksLogsOutOnTheServerAndClosesOrSaysItFailed() throws Exception {
        OptionListActivity activity = options();
        // Stops the server so the logout request cannot connect; finally starts it again (before
        // blocks until the port accepts), so later steps and tests have a server even if an
        // assertion here fails.
        server.after();
        try {
            row(activity, 6).performClick();
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> "Logout failed".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.before();
        }
        // Clears the earlier toast so the next wait cannot pass on the old "Logout failed".
        ShadowToast.reset();
        row(activity, 6).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the server up but no user logged in, logout still fails.
        waitFor(() -> "Logout failed".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(LoginTest.login("lin", "tea123"));
        OptionListActivity in = options();
        row(in, 6).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(in::isFinishing);
        // A successful logout finishes the list with result code 10099 and clears the login
        // string.
        assertEquals(10099, shadowOf(in).getResultCode());
        assertTrue(shadowOf(in).getResultIntent().getBooleanExtra("isFromUserInfo", false));
        assertEquals("You have logged out", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppConfig.loginStr);
    }

    static boolean change(LocalSettingsActivity settings, String key, Object value) {
        Preference preference = settings.findPreference(key);
        // Calls the listener directly, bypassing Preference.callChangeListener, so nothing is
        // persisted by the framework; the stored values checked below must be written by the
        // listener itself.
        return preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
    }

    @Test
    public void notificationSettingsAreStoredAndStartOrStopTheCheck() throws Exception {
        LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        // The default shared preferences file, named after the package.
        android.content.SharedPreferences stored = settings.getSharedPreferences("cn.zhui.client2398887_preferences", 0);
        assertTrue(change(settings, "bgnotification", true));
        assertTrue(stored.getBoolean("bgnotification", false));
        assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
        change(settings, "interval", "60");
        assertEquals("60", stored.getString("interval", ""));
        assertEquals("Every hour", settings.findPreference("interval").getSummary().toString());
        // Changing the interval stops the check service and starts it again.
        assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
        change(settings, "starttime", "8");
        change(settings, "endtime", "22");
        android.widget.ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if ("vibrate".equals(((Preference) list.getAdapter().getItem(i)).getKey())) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        assertEquals("8", stored.getString("starttime", ""));
        assertEquals("22", stored.getString("endtime", ""));
        assertTrue(stored.getBoolean("vibrate", false));
        // Turning background notification off stops the check service.
        change(settings, "bgnotification", false);
        assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void backgroundCheckRaisesTheAlarmWhichOpensOrDismisses() throws Exception {
        CheckNewService service = Robolectric.buildService(CheckNewService.class).create().get();
        // The check runs in the background and starts the alarm screen with the intent read next.
        service.onStartCommand(new Intent(), 0, 1);
        waitFor(() -> shadowOf(service).peekNextStartedActivity() != null);
        Intent alarm = shadowOf(service).getNextStartedActivity();
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, alarm).setup().get();
        AlertDialog shown = dialog();
        assertEquals("Spring tea has arrived", shadowOf(shown).getMessage().toString());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Accepting the alarm starts main with ZhuiID 7 and finishes the alert; main then opens
        // the module page titled "Spring tea".
        Intent opened = shadowOf(alert).getNextStartedActivity();
        assertEquals(7, opened.getIntExtra("ZhuiID", 0));
        assertTrue(alert.isFinishing());
        main home = Robolectric.buildActivity(main.class, opened).setup().get();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("Spring tea", ((unnamed.ModulePage) shadowOf(home).getNextStartedActivity().getSerializableExtra("ModulePage")).title);

        // The same alarm intent is opened again to check the negative button, which only finishes
        // the alert.
        AlarmAlert other = Robolectric.buildActivity(AlarmAlert.class, alarm).setup().get();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
        service.onDestroy();

        while (shadowOf(service).getNextStartedActivity() != null) ;
        CheckNewService restarted = Robolectric.buildService(CheckNewService.class).create().get();
        restarted.onStartCommand(new Intent(), 0, 2);
        // Absence cannot be waited for, so this idles for a fixed time (50 rounds, 20 ms apart, at
        // least one second) before checking that the new service raised no alarm.
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(null, shadowOf(restarted).peekNextStartedActivity());
        restarted.onDestroy();
    }
}
