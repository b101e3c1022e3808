/*
 * Keeps the old and new password fields of the change-password view. On click it hands itself to a
 * new thread, so the network request does not run on the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2398887.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
	final ChangePasswordView owner;
	final EditText oldPasswordField;
	final EditText newPasswordField;
	
	/**
	 * The activity argument is not stored. ChangePasswordRunnable reaches the activity through
	 * owner.activity instead.
	 */
	ChangePasswordClickListener(ChangePasswordView owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
    {
        this.owner = owner;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }
	
	@Override
	public final void onClick(View v)
	{
		new Thread(new ChangePasswordRunnable(this)).start();		
	}
}
