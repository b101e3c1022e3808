/*
 * Builds the options screen in two steps. showView reads the two intent flags, creates the loading
 * dialog and adds an OptionListLayout built from this activity. loadOptions then fills listView
 * with one OptionItem per title, so listView must be assigned before it runs. The static getter
 * lets helper classes reach the private dialog.
 */
package cn.zhui.client2398887;

import android.content.Intent;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The settings list: home, notification settings, update check, help, account, about and log
 * out. The account row is left out when the caller hides it (HideAccount).
 */
public class OptionListActivity extends BaseActivity {
    public ListView listView;
    public boolean useShiftedIcons;
    public boolean isFromUserInfo;
    private boolean hideAccount;
    public final Handler handler = new Handler();
    private LoadingDialog progressDialog;

    @Override
    protected void showView(Intent intent) {
        // Both flags default to false when the launching intent lacks the extra.
        isFromUserInfo = intent.getBooleanExtra("isFromUserInfo", false);
        hideAccount = intent.getBooleanExtra("HideAccount", false);
        progressDialog = LoadingDialog.create(this);
        setHeader(getString(R.string.menu_options), null);
        touchLayout.addView(new OptionListLayout(this, this));
    }

    public static void loadOptions(OptionListActivity activity) {
        int[] titles = {R.string.menu_home, R.string.option_notifications, R.string.option_update, R.string.option_help, R.string.option_account, R.string.option_about, R.string.user_logout};
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        // Ids run from 1 to 7 in the order of titles, so an item's id is its title's index plus
        // one. Id 5 is the account row and is dropped when hideAccount is set. The later ids keep
        // their numbers either way, so about stays 6 and log out stays 7.
        for (int id = 1; id <= titles.length; id++)
            if (id != 5 || !activity.hideAccount) items.add(new OptionItem(activity, activity.getString(titles[id - 1]), id));
        // The adapter gets the activity twice, as context and as owner.
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }

    public static LoadingDialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }
}
