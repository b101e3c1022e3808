/*
 * Builds the account management screen. It inflates its layout, stores the list view on the
 * activity, and fills the list with four menu labels. Item taps go to ManageAccountItemListener,
 * which maps positions 0 to 3 onto these labels in this order. It also sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2398887.ManageAccountActivity;
import cn.zhui.client2398887.R;

public final class ManageAccountView extends RelativeLayout
{
	final ManageAccountActivity activity;
	public ManageAccountView(ManageAccountActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.manageaccountview, this);

        // The list view is stored on activity.listView, so the activity can reach it.
        activity.listView = (ListView)findViewById(R.id.mListView);
        activity.listView.setDividerHeight(1);
        // The order of this array sets the positions that ManageAccountItemListener switches on:
        // change username, change password, log in again, view user info.
        activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { 
        		activity.getString(R.string.menu_changeusername),
        		activity.getString(R.string.menu_changepass),
        		activity.getString(R.string.menu_relogin), 
        		activity.getString(R.string.menu_view_userinfo) }));
        activity.listView.setOnItemClickListener(new ManageAccountItemListener(this, activity));
        
        activity.setHeader(getResources().getString(R.string.userinfo_manage_title), null);
    }
}
