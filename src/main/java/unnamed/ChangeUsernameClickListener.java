/*
 * When tapped, reads the new name and password and sends them to the UserNameEdit endpoint on a
 * worker thread. Back on the UI thread it shows the server's message. On success it stores the
 * name under "username" in the "login" preferences and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client2398887.ChangeUsernameActivity;

/**
 * Sends the new user name with the password that confirms it.
 */
final class ChangeUsernameClickListener implements View.OnClickListener {
    final ChangeUsernameView owner;
    final EditText usernameField;
    final EditText passwordField;

    ChangeUsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText usernameField, EditText passwordField) {
        this.owner = owner;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    public final void onClick(View v) {
        final ChangeUsernameActivity activity = owner.activity;
        // The name is trimmed, but the password is sent exactly as typed.
        final String name = usernameField.getText().toString().trim();
        final String password = passwordField.getText().toString();
        // The network call runs on a new thread because Android forbids network access on the main
        // thread. The fields are read before the thread starts.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Both values are URI-encoded and the common parameters follow with their
                    // leading '&'. An empty host selects the server_url setting.
                    final PswEditResponse reply = new PswEditResponse(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.extension
                            + "?NewName=" + android.net.Uri.encode(name) + "&PassWord=" + android.net.Uri.encode(password) + AppConfig.getCommonParams(activity), 0, false, true));
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            android.widget.Toast.makeText(activity, reply.body.message, android.widget.Toast.LENGTH_SHORT).show();
                            // On failure the message is still shown, but the activity stays open
                            // for another try.
                            if (!reply.body.success) return;
                            // commit writes to storage synchronously, here on the UI thread.
                            activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
                            activity.finish();
                        }
                    });
                } catch (Exception e) {
                    // Network and parse errors are only logged; the user sees no toast.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
