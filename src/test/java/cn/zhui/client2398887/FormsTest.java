/*
 * Robolectric tests of server-defined forms: opening one, how its fields behave, submitting it,
 * and keeping its state when the activity is recreated. openForm builds a FORM action item and
 * launches it. form, field and rows reach the ActionView, the view bound to a field index, and a
 * list dialog's item texts. Field positions follow the server's form 61: index 1 is a
 * length-limited name box, 2 and 3 are check lists, and 4 and 5 are a region and city spinner
 * pair.
 */
package cn.zhui.client2398887;

import static cn.zhui.client2398887.GoodsTest.find;
import static cn.zhui.client2398887.ServerRule.dialog;
import static cn.zhui.client2398887.ServerRule.next;
import static cn.zhui.client2398887.ServerRule.open;
import static cn.zhui.client2398887.ServerRule.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.zhui.client2398887.view.ActionView;

import unnamed.ActionCardView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Builds the action item the way a server link would, with only the type and id set, and
     * returns the page that launching it started.
     */
    static BaseActivity openForm(int actionId) throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = ActionLauncher.FORM;
        item.actionId = actionId;
        return ServerRule.launch(item);
    }

    static ActionView form(BaseActivity activity) {
        return (ActionView) activity.touchLayout.getChildAt(0);
    }

    static View field(ActionView view, int index) {
        return ActionView.getFieldBindings(view).get(index).view;
    }

    /**
     * Copies a list dialog's item labels into strings so they can be compared with
     * assertArrayEquals.
     */
    static String[] rows(AlertDialog dialog) {
        CharSequence[] items = shadowOf(dialog).getItems();
        String[] rows = new String[items.length];
        for (int i = 0; i < items.length; i++) rows[i] = items[i].toString();
        return rows;
    }

    @Test
    public void formOpensWithItsFieldsAndButtonsOrItsFailure() throws Exception {
        BaseActivity activity = openForm(61);
        assertEquals("Tea tasting sign-up", activity.header.titleView.getText().toString());
        assertEquals(8, ActionView.getFieldBindings(form(activity)).size());
        assertTrue(find(form(activity), "Your name") != null && find(form(activity), "Sign up") != null);

        // Form 99 is launched from another page. That page stays open and shows the server's
        // failure message in a dialog.
        BaseActivity from = open(1, "live", "");
        ActionItem item = new ActionItem();
        item.actionType = ActionLauncher.FORM;
        item.actionId = 99;
        ActionLauncher.launch(from, item, null);
        assertEquals("This form is not available", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void fieldsCountCheckCascadeTakePhotosAndFilesAndOpenThePicture() throws Exception {
        // The camera and file steps below run with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseActivity activity = openForm(61);
        ActionView view = form(activity);
        EditText name = (EditText) field(view, 1);
        // 140 copies of 'a', with ten more added when set. Only 140 survive, so the box caps its
        // text at 140 characters.
        String full = new String(new char[140]).replace('\0', 'a');
        name.setText(full + "aaaaaaaaaa");
        assertEquals(full, name.getText().toString());
        // Inserting at the cursor once the box is full is refused as well, so the cap applies to
        // typed edits and not only to setText.
        name.setSelection(140);
        for (String letter : new String[] {"b", "c"}) name.getText().insert(name.getSelectionStart(), letter);
        assertEquals(full, name.getText().toString());
        // At the cap the counter turns red (0xffff0000) and shows the limit.
        assertEquals(0xffff0000, ((TextView) ((View) name.getParent()).findViewById(R.id.charSUTxt)).getCurrentTextColor());
        assertEquals("140 characters", ((TextView) ((View) name.getParent()).findViewById(R.id.charSUTxt)).getText().toString());

        // Checked values are joined in the order the boxes were checked, each followed by a comma.
        // Checking Green and then Oolong, then unchecking Green, leaves "oolong,".
        CheckBox green = (CheckBox) find(field(view, 2), "Green"), oolong = (CheckBox) find(field(view, 2), "Oolong");
        green.setChecked(true);
        oolong.setChecked(true);
        green.setChecked(false);
        assertEquals("oolong,", ActionView.getCheckedValues(view).get(0).value);
        // The day list works the same way: the 12th and then the 1st give "12,1,", and unchecking
        // the 12th removes only its entry.
        CheckBox first = (CheckBox) find(field(view, 3), "The 1st"), twelfth = (CheckBox) find(field(view, 3), "The 12th");
        twelfth.setChecked(true);
        first.setChecked(true);
        assertEquals("12,1,", ActionView.getCheckedValues(view).get(1).value);
        twelfth.setChecked(false);
        assertEquals("1,", ActionView.getCheckedValues(view).get(1).value);

        Spinner region = (Spinner) field(view, 4), city = (Spinner) field(view, 5);
        // Choosing region 1 reloads the city spinner from the server. The wait looks for its two
        // cities, starting with Chengdu.
        region.setSelection(1);
        waitFor(() -> city.getAdapter().getCount() == 2 && city.getAdapter().getItem(0).equals("Chengdu"));

        ActionCardView photo = ActionView.getPhotoHolder(view);
        // The photo card's left panel starts the camera. An OK result shows the action button, and
        // tapping it hides the button again.
        photo.leftPanel.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, photo.actionButton.getVisibility());
        photo.actionButton.performClick();
        assertEquals(View.GONE, photo.actionButton.getVisibility());

        // Choose a file opens FileListActivity. The returned file's name is then shown, and Remove
        // brings the picker back.
        find(view, "Choose a file").performClick();
        Intent files = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileListActivity.class.getName(), files.getComponent().getClassName());
        shadowOf(activity).receiveResult(files, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/notes.txt")));
        assertTrue(find(view, "notes.txt").isShown());
        find(ActionView.getFileInfoView(view), "Remove").performClick();
        assertEquals(View.VISIBLE, ActionView.getFilePickView(view).getVisibility());

        ((android.view.ViewGroup) ActionView.getContainer(view)).getChildAt(ActionView.getContainer(view).getChildCount() - 2).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewDialogActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("garden", picture.getStringExtra("SourceID"));
    }

    @Test
    public void submitSendsTheValuesAndPagesTheAnswersActions() throws Exception {
        BaseActivity activity = openForm(61);
        ActionView view = form(activity);
        ((EditText) field(view, 1)).setText("Mei");
        ((CheckBox) find(field(view, 2), "Green")).setChecked(true);
        ((Spinner) field(view, 4)).setSelection(0);
        Spinner city = (Spinner) field(view, 5);
        waitFor(() -> city.getAdapter().getCount() == 2);
        // A real temporary file is used because submitting uploads its contents. The server
        // records the upload as p1.
        java.io.File notes = java.io.File.createTempFile("notes", ".txt");
        java.nio.file.Files.write(notes.toPath(), "Bring cups".getBytes());
        find(view, "Choose a file").performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        find(view, "Sign up").performClick();
        // The server's answer comes back as a list dialog of its actions.
        AlertDialog answer = dialog();
        assertArrayEquals(new String[] {"See the specials", "Read the news", "Load more", "Close"}, rows(answer));
        String sent = ServerRule.call("/_test/get?key=form_submissions", null);
        // The recorded submission holds the typed name, the joined check values, the city code, a
        // fixed Event value, and the upload id in place of the file.
        assertTrue(sent, sent.contains("\"Name\": \"Mei\"") && sent.contains("\"Teas\": \"green,\"") && sent.contains("\"City\": \"hz\"") && sent.contains("\"Event\": \"spring-tasting\"") && sent.contains("\"File\": \"p1\""));
        assertTrue(ServerRule.call("/_test/get?key=uploads", null).contains("\"p1\""));

        // Load more (item 2) fetches more actions. The wait requires a different dialog with six
        // rows, since the old dialog would pass a plain list check.
        shadowOf(answer).clickOnItem(2);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != answer && ShadowAlertDialog.getLatestAlertDialog().getListView() != null && rows(ShadowAlertDialog.getLatestAlertDialog()).length == 6);
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the longer list opens specials, and item 5 closes the form page.
        shadowOf(more).clickOnItem(0);
        assertEquals("specials", next(activity).actionItem.pageId);
        shadowOf(more).clickOnItem(5);
        assertTrue(activity.isFinishing());

        // Form 63's single button answers with a shorter list of actions.
        BaseActivity card = openForm(63);
        find(form(card), "I want it").performClick();
        assertArrayEquals(new String[] {"See the specials", "Close"}, rows(dialog()));
        // Submitting changed the server's data, so it is restored for later tests.
        ServerRule.reset();
    }

    @Test
    public void formKeepsItsStateAndALateResult() throws Exception {
        BaseActivity first = openForm(61);
        ((EditText) field(form(first), 1)).setText("Kept");
        ((Spinner) field(form(first), 4)).setSelection(1);
        Spinner town = (Spinner) field(form(first), 5);
        waitFor(() -> town.getAdapter().getCount() == 2);
        town.setSelection(1);
        Bundle state = new Bundle();
        // Saves the form's entries into a bundle, as the system does before an activity is
        // destroyed.
        first.onSaveInstanceState(state);

        // Rebuilds the page from the same intent and saved bundle, running only create at first.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, first.getIntent()).create(state);
        BaseActivity again = controller.get();
        // A file result with request code 3 is delivered before start and resume. The test then
        // checks that the file still shows once the views are restored.
        again.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/late.txt")));
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        ActionView view = form(again);
        assertEquals("Kept", ((EditText) field(view, 1)).getText().toString());
        assertEquals(1, ((Spinner) field(view, 4)).getSelectedItemPosition());
        // The city list reloads after the region is restored, so the saved choice, Chongqing, only
        // appears later and is waited for.
        waitFor(() -> "Chongqing".equals(((Spinner) field(view, 5)).getSelectedItem()));
        assertTrue(find(view, "late.txt").isShown());
    }
}
