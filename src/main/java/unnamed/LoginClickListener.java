/*
 * Trims the username and password fields on click. If both are non-empty, it starts a
 * LoginRunnable with them on a new thread. If either is empty, the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2398887.LoginActivity;

final class LoginClickListener implements View.OnClickListener
{
	final LoginView owner;
	private EditText username;
	private EditText password;
	
	/**
	 * The activity argument is not kept. The runnable reaches the activity through owner.activity.
	 */
	LoginClickListener(LoginView owner, LoginActivity activity, EditText username, EditText password)
    {
        this.owner = owner;
        this.username = username;
        this.password = password;
    }
	
	@Override
	public final void onClick(View v)
	{
		final String user = this.username.getText().toString().trim();
		final String pass = this.password.getText().toString().trim();
		if(user == null || pass == null || user.equals("") || pass.equals(""))
        	return;
		new Thread(new LoginRunnable(this, user, pass)).start();
	}
}
