/*
 * Performs the login on a worker thread. It builds the UserLogin URL from the URL-encoded
 * credentials and the common parameters, then parses the reply as a LoginResponse. On success it
 * stores the login string in AppConfig and in the "login" preferences, sets the result to OK and
 * finishes the activity. A rejected login is posted to the activity's handler as a
 * LoginFailureRunnable, and any exception as a LoginErrorRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2398887.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable
{
	final LoginClickListener owner;
	private String username;
	private String password;
	LoginRunnable(LoginClickListener owner, String username, String password) {this.owner = owner; this.username = username; this.password = password; }
	@Override
	public final void run()
	{
		try
		{
			LoginActivity activity = this.owner.owner.activity;
			String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + AppConfig.extension + "?u=" + URLEncoder.encode(this.username) + "&p=" + URLEncoder.encode(this.password) + AppConfig.getCommonParams(activity);
            LoginResponse reply = new LoginResponse(HttpClient.request(activity, url, 0, false, true));
            if (reply.body.success)
            {
            	// AppConfig.loginStr updates the running process, while the preferences copy keeps
            	// the login string across restarts.
            	AppConfig.loginStr = reply.loginString;
            	SharedPreferences settings = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
    			SharedPreferences.Editor loginEditor = settings.edit();
    			loginEditor.putString("loginstr", reply.loginString);
    			loginEditor.putString("username", this.username);
    			// Only the username is remembered. The saved password is set to an empty string.
    			loginEditor.putString("password", "");
    			loginEditor.commit();
	       			
           		// RESULT_OK tells the activity that started the login that it succeeded.
           		this.owner.owner.activity.setResult(Activity.RESULT_OK);
    			this.owner.owner.activity.finish();
            }
            else
            	LoginActivity.getHandler(this.owner.owner.activity).post(new LoginFailureRunnable(this, reply));
		}
		catch(Exception e)
		{
			LoginActivity.getHandler(this.owner.owner.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
