/*
 * Runs on a worker thread. It reads both password fields, sends them URL-encoded to the server's
 * UserPswEdit endpoint and posts the server's message to the activity's handler. If the server
 * reports success, it clears the saved password in the "login" preferences and finishes the
 * activity. Any exception is posted to the same handler as a ChangePasswordErrorRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2398887.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable
{
	final ChangePasswordClickListener owner;
	ChangePasswordRunnable(ChangePasswordClickListener owner) { this.owner = owner; }
	@Override
	public final void run()
	{
		try
		{
			String oldPassword = this.owner.oldPasswordField.getText().toString();
			String newPassword = this.owner.newPasswordField.getText().toString();
			ChangePasswordActivity activity = this.owner.owner.activity;
			// The one-argument URLEncoder.encode uses the platform's default charset.
			String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserPswEdit." + AppConfig.extension + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + AppConfig.getCommonParams(activity);
            PswEditResponse reply = new PswEditResponse(HttpClient.request(activity, url, 0, false, true));
            String message = reply.body.message;
            // The message is posted before success is checked, so the user sees the server's reply
            // whether the change worked or failed.
            ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordMessageRunnable(this, message));
            if (reply.body.success)
    		{
    			SharedPreferences settings = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
    			SharedPreferences.Editor loginEditor = settings.edit();
    			// After a successful change, the saved password is set to an empty string rather
    			// than to the new one.
    			loginEditor.putString("password", "");
    			loginEditor.commit();
    			this.owner.owner.activity.finish();
    		}
		}
		catch (Exception e)
		{
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordErrorRunnable(this, e));
		}
	}

}
