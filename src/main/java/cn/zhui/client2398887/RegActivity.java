/*
 * Builds a name and password form in code. On a tap it sends the pair to ApiClient.register on a
 * new thread, then returns to the UI thread to show the server's message. A success opens
 * LoginActivity with isExtends set and closes this screen. A failure leaves the form as it was.
 */
package cn.zhui.client2398887;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import unnamed.ApiClient;
import unnamed.StatusResult;

/**
 * Registering a user name and password; a success goes on to the login.
 */
public class RegActivity extends BaseActivity {
    @Override
    protected void showView(Intent intent) {
        setHeader(getString(R.string.menu_register_button), null);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(this);
        name.setHint(R.string.user_name);
        form.addView(name);
        final EditText password = new EditText(this);
        password.setHint(R.string.user_password);
        form.addView(password);
        Button register = new Button(this);
        register.setText(R.string.menu_register_button);
        register.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the name is trimmed; the password goes out exactly as typed, spaces
                // included.
                final String user = name.getText().toString().trim();
                final String pass = password.getText().toString();
                // A tap with either field empty does nothing; a name of only spaces counts as
                // empty after the trim.
                if (user.equals("") || pass.equals("")) return;
                // The network call runs off the UI thread, and views are touched only inside
                // runOnUiThread.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            final StatusResult status = ApiClient.register(RegActivity.this, user, pass);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(RegActivity.this, status.message, Toast.LENGTH_SHORT).show();
                                    // The message shows for failures and successes alike; only a
                                    // success moves on to the login.
                                    if (!status.success) return;
                                    startActivity(new Intent(RegActivity.this, LoginActivity.class).putExtra("isExtends", true));
                                    finish();
                                }
                            });
                        } catch (Exception e) {
                            // A thrown exception is only printed, so the user sees no message and
                            // the form stays as it was.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        form.addView(register);
        touchLayout.addView(form);
    }
}
