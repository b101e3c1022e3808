/*
 * Builds the change-password screen. It inflates its layout into itself, gives the old and new
 * password fields to a ChangePasswordClickListener on the button, and sets the activity header
 * title. The stored activity is how that listener and its runnable reach the activity for the
 * request and the reply.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2398887.ChangePasswordActivity;
import cn.zhui.client2398887.R;

public final class ChangePasswordView extends RelativeLayout
{
	final ChangePasswordActivity activity;
	public ChangePasswordView(ChangePasswordActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        // Passing this as the root attaches the inflated children, so the findViewById calls below
        // search them.
        inflate(context, R.layout.changepasswordview, this);
        
        EditText oldPasswordField = (EditText)findViewById(R.id.oldPasswordField);
        EditText newPasswordField = (EditText)findViewById(R.id.newPasswordField);
        TextView changePassBt = (TextView)findViewById(R.id.changePassButton);
        changePassBt.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
        
        activity.setHeader(getResources().getString(R.string.menu_changepass), null);
    }
}
