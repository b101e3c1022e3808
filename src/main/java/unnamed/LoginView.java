/*
 * Builds the login screen. It inflates the login layout into itself, connects the submit button to
 * a LoginClickListener that reads the username and password fields, and titles the header. The
 * activity field is how the listener and its runnable reach the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2398887.LoginActivity;
import cn.zhui.client2398887.R;

public final class LoginView extends RelativeLayout
{
	final LoginActivity activity;
	public LoginView(LoginActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.loginview, this);
        
        EditText usernameField = (EditText)findViewById(R.id.usernameField);
        EditText passwordField = (EditText)findViewById(R.id.passwordField);
        TextView submitBt = (TextView)findViewById(R.id.submitButton);
        submitBt.setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        
        activity.setHeader(getResources().getString(R.string.menu_login), null);
    }
}
