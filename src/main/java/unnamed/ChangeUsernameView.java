/*
 * Builds the change-username screen. It inflates its layout into itself, connects the button to a
 * ChangeUsernameClickListener along with the username and password fields, and titles the activity
 * header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2398887.ChangeUsernameActivity;
import cn.zhui.client2398887.R;

public final class ChangeUsernameView extends RelativeLayout
{
	final ChangeUsernameActivity activity;
	public ChangeUsernameView(ChangeUsernameActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        // Inflating with this as the root attaches the children, so the lookups that follow find
        // the fields and the button.
        inflate(context, R.layout.changeusernameview, this);

        EditText usernameField = (EditText)findViewById(R.id.usernameField);
        EditText passwordField = (EditText)findViewById(R.id.passwordField);
        TextView changeUserBt = (TextView)findViewById(R.id.changeUserButton);
        changeUserBt.setOnClickListener(new ChangeUsernameClickListener(this, activity, usernameField, passwordField));
        
        activity.setHeader(getResources().getString(R.string.menu_changeusername), null);
    }
}
