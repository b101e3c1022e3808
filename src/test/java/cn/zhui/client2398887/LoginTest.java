/*
 * Drives the account screens under Robolectric against the test server held by ServerRule. It
 * covers logging in by phone code and by user name, registering, logging out, the account menu,
 * and changing the password and the user name. Screens are built directly or through
 * ServerRule.open and OrdersTest.launch, and their fields are reached by child index inside each
 * screen's touchLayout, so the index paths here follow each screen's view order. Login state lives
 * in the static AppConfig.loginStr, in MyApplication.userInfo and in the "login" shared
 * preferences, and the tests read all of these back after each step. Before each test the server
 * data and loginStr are reset, so every test starts logged out.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.open;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2398887.view.WeShopLoginView;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * One ServerRule serves the whole class, so its server is shared by every test here; per-test
     * state is cleared in reset instead.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Before
    public void reset() throws Exception {
        // loginStr is static and outlives a test, so it is cleared along with the server data;
        // without this, a login in one test would leave the next test logged in.
        ServerRule.reset();
        AppConfig.loginStr = "";
    }

    /**
     * Polls through ServerRule.waitFor until the newest toast has exactly this text, because the
     * screens show their messages after server replies rather than at once.
     */
    static void toast(String expected) throws Exception {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Runs the activity through setup (create, start, resume) so its views exist before the test
     * reads them.
     */
    static <T extends BaseActivity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * The form sits two levels down: the first child of touchLayout, then that child's first
     * child. On the login, change-password and change-user-name screens, form children 0, 1 and 2
     * are the first field, the second field and the submit button.
     */
    static ViewGroup form(BaseActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.touchLayout.getChildAt(0)).getChildAt(0);
    }

    /** Logs in through the login screen and gives whether it succeeded. */
    static boolean login(String user, String password) throws Exception {
        // Clears the toast record first; otherwise a toast left by an earlier call would end the
        // wait below at once.
        ShadowToast.reset();
        LoginActivity activity = start(LoginActivity.class);
        ViewGroup form = form(activity);
        ((EditText) form.getChildAt(0)).setText(user);
        ((EditText) form.getChildAt(1)).setText(password);
        form.getChildAt(2).performClick();
        // Either outcome ends the wait: a finishing activity on success, or any toast on refusal.
        waitFor(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // A toast alone gives false, and true needs both a finish and RESULT_OK, so a screen that
        // closes without OK also counts as a failed login.
        return activity.isFinishing() && shadowOf(activity).getResultCode() == Activity.RESULT_OK;
    }

    @Test
    public void smsCodeLoginChecksThePhoneCountsDownAndLogsIn() throws Exception {
        // Opening type 275 puts a WeShopLoginView at touchLayout child 0; its send-code button
        // checks the phone field before any request goes out, first for empty and then for length.
        BaseActivity activity = open(275, "", "");
        WeShopLoginView view = (WeShopLoginView) activity.touchLayout.getChildAt(0);
        WeShopLoginView.getSendCodeButton(view).performClick();
        toast("Please enter your phone number");
        WeShopLoginView.getPhoneInput(view).setText("12345");
        WeShopLoginView.getSendCodeButton(view).performClick();
        toast("Please enter an 11-digit phone number");
        WeShopLoginView.getPhoneInput(view).setText("13800000009");
        WeShopLoginView.getSendCodeButton(view).performClick();
        // The button label turns into a countdown and the button stays disabled while it runs, so
        // no second code can be sent during it.
        waitFor(() -> WeShopLoginView.getSendCodeButton(view).getText().toString().startsWith("Resend in"));
        assertFalse(WeShopLoginView.getSendCodeButton(view).isEnabled());
        // The sent code is read back from the server's phone_codes store, keyed by phone number;
        // the wait covers the delay until the send request arrives.
        waitFor(() -> ServerRule.call("/_test/get?key=phone_codes", null).contains("13800000009"));
        String code = new JSONObject(ServerRule.call("/_test/get?key=phone_codes", null)).getString("13800000009");

        // Picks a code that surely differs from the real one: if the server sent "000000" the test
        // types "111111", otherwise it types "000000", so the first attempt is always refused.
        WeShopLoginView.getCodeInput(view).setText("000000".equals(code) ? "111111" : "000000");
        // Child 3 of the login view is the submit button for the code form.
        view.getChildAt(3).performClick();
        toast("The code is wrong");
        WeShopLoginView.getCodeInput(view).setText(code);
        view.getChildAt(3).performClick();
        waitFor(activity::isFinishing);
        // A successful login stores the same value in AppConfig.loginStr and in
        // MyApplication.userInfo.
        assertEquals(AppConfig.loginStr, MyApplication.userInfo);
        // The new account is named by its phone number, both on the account screen and in the
        // profile loaded by the user centre opened with type 277.
        UserInfoActivity account = start(UserInfoActivity.class);
        assertEquals("13800000009", ((TextView) ((ViewGroup) account.touchLayout.getChildAt(0)).getChildAt(0)).getText().toString());
        BaseActivity centre = OrdersTest.launch(277, "");
        assertEquals("13800000009", cn.zhui.client2398887.view.WeShopUserInfoView.getProfile((cn.zhui.client2398887.view.WeShopUserInfoView) centre.touchLayout.getChildAt(0)).name);

        // Row 6 of the options list is the log-out entry; it asks first, and only the positive
        // button logs out and closes the list.
        OptionListActivity options = UserCentreTest.options();
        UserCentreTest.row(options, 6).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(options::isFinishing);
        assertEquals("You have logged out", ShadowToast.getTextOfLatestToast());
        assertTrue(AppConfig.loginStr.equals("") && MyApplication.userInfo == null);
        // The default "x" tells a stored empty string apart from a missing key, so logout must
        // write "" rather than leave or remove the entry.
        assertEquals("", options.getSharedPreferences("login", 0).getString("loginstr", "x"));
    }

    @Test
    public void shopShortcutsOpenTheShopOrSayThereIsNone() throws Exception {
        CoreTest.startMain();
        // startMain sets firstSourceId, which the login view's shop shortcut at child 4 then
        // passes on as the opened shop's sourceId.
        assertEquals("301", MyApplication.firstSourceId);
        BaseActivity activity = open(275, "", "");
        ((ViewGroup) activity.touchLayout.getChildAt(0)).getChildAt(4).performClick();
        BaseActivity shop = ServerRule.next(activity);
        assertEquals("301", shop.actionItem.sourceId);
        // The shop title comes from a later server reply, hence the wait.
        ServerRule.waitFor(() -> shop.header.titleView.getText().toString().equals("Garden Tea Shop"));
        ((ViewGroup) activity.touchLayout.getChildAt(0)).getChildAt(5).performClick();
        // The shortcut at child 5 has no shop behind it and reports this in a toast without
        // opening a screen.
        assertEquals("No shop is set up for this entry", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userNameLoginKeepsTheLoginAndRefusesWrongOrEmpty() throws Exception {
        LoginActivity activity = start(LoginActivity.class);
        // Submitting an empty form does not finish the screen.
        form(activity).getChildAt(2).performClick();
        assertFalse(activity.isFinishing());
        // "lin" exists with the password "tea123" in the server data; any other password is
        // refused with a toast.
        assertFalse(login("lin", "wrong"));
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertTrue(login("lin", "tea123"));
        // The stored login string begins with "token-" followed by the user name, and the same
        // value is saved under "loginstr" in the "login" preferences.
        assertTrue(AppConfig.loginStr.startsWith("token-lin"));
        assertEquals(AppConfig.loginStr, activity.getSharedPreferences("login", 0).getString("loginstr", ""));
    }

    @Test
    public void registerThenLoginAndATakenNameIsRefused() throws Exception {
        RegActivity reg = start(RegActivity.class);
        ViewGroup form = (ViewGroup) reg.touchLayout.getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("lin");
        ((EditText) form.getChildAt(1)).setText("secret");
        // "lin" is already registered, so the first attempt must be refused before "mei" is tried
        // on the same form.
        form.getChildAt(2).performClick();
        toast("This user name is taken");
        ((EditText) form.getChildAt(0)).setText("mei");
        form.getChildAt(2).performClick();
        waitFor(reg::isFinishing);
        // After a successful registration the screen finishes and opens the login screen, where
        // the new account can log in at once.
        assertEquals(LoginActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login("mei", "secret"));
    }

    @Test
    public void accountButtonOffersLoginOrLogsOut() throws Exception {
        UserInfoActivity out = start(UserInfoActivity.class);
        ((ViewGroup) out.touchLayout.getChildAt(0)).getChildAt(1).performClick();
        // When logged out, child 1 of the account screen offers a choice: the positive button
        // opens login, and the neutral one is labelled Register.
        android.app.AlertDialog choose = dialog();
        assertEquals("Register", choose.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main looper, so the started activity is recorded
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        assertTrue(login("lin", "tea123"));
        UserInfoActivity in = start(UserInfoActivity.class);
        // Once logged in, child 0 shows the user name and child 1 logs out behind a confirm
        // dialog.
        assertEquals("lin", ((TextView) ((ViewGroup) in.touchLayout.getChildAt(0)).getChildAt(0)).getText().toString());
        ((ViewGroup) in.touchLayout.getChildAt(0)).getChildAt(1).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(in::isFinishing);
        assertEquals("", AppConfig.loginStr);
        assertEquals("", in.getSharedPreferences("login", 0).getString("loginstr", "x"));
    }

    @Test
    public void manageAccountRowsOpenTheirScreens() throws Exception {
        ManageAccountActivity activity = start(ManageAccountActivity.class);
        // Rows 0 to 3 of the account list open these screens in this order; the array index
        // matches the row position.
        Class<?>[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
        for (int i = 0; i < 4; i++) {
            // Only the position and the id reach the item click listener, so the row view can be
            // null here.
            activity.listView.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void changePasswordAndUserNameNeedTheirPassword() throws Exception {
        assertTrue(login("lin", "tea123"));
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        ViewGroup form = form(change);
        ((EditText) form.getChildAt(0)).setText("nope");
        ((EditText) form.getChildAt(1)).setText("green456");
        form.getChildAt(2).performClick();
        // Each refusal is a toast that leaves the form open, so the same form is reused for the
        // next attempt.
        toast("The old password is wrong");
        ((EditText) form.getChildAt(0)).setText("tea123");
        ((EditText) form.getChildAt(1)).setText("");
        form.getChildAt(2).performClick();
        // A correct old password with an empty new one is still refused.
        toast("Please enter the new password");
        ((EditText) form.getChildAt(1)).setText("green456");
        form.getChildAt(2).performClick();
        waitFor(change::isFinishing);
        // The new password works for a fresh login, and from here on "tea123" is wrong for this
        // account.
        assertTrue(login("lin", "green456"));

        ChangeUsernameActivity rename = start(ChangeUsernameActivity.class);
        ViewGroup names = form(rename);
        ((EditText) names.getChildAt(0)).setText("linwei");
        ((EditText) names.getChildAt(1)).setText("tea123");
        names.getChildAt(2).performClick();
        // Renaming asks for the current password, which is now "green456", so the old one is
        // refused.
        toast("The password is wrong");
        ((EditText) names.getChildAt(1)).setText("green456");
        names.getChildAt(2).performClick();
        waitFor(rename::isFinishing);
        // The renamed account logs in with the new name and the changed password.
        assertTrue(login("linwei", "green456"));
    }
}
