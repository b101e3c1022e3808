/*
 * Reacts to the background-notification checkbox being changed. It reads the tuisongmode string
 * resource to decide whether to start or stop the HTTP polling service or the socket push service.
 * It then updates the checkbox summary and saves the flag as "bgnotification" in the shared
 * preferences file. Returning true lets the preference framework apply the new checked state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2398887.CheckNewService;
import cn.zhui.client2398887.LocalSettingsActivity;
import cn.zhui.client2398887.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference preference) { super(); this.activity = activity; this.preference = preference; }
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
    	// This is the same file name that the start time, end time and vibrate listeners open, so
    	// all local settings are kept together.
    	SharedPreferences settings = activity.getSharedPreferences("cn.zhui.client2398887_preferences", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
		if((Boolean)newValue)
		{
			// Both mode checks always run. A mode other than "http" or "socket" starts no service,
			// but the flag is still saved.
			if(activity.getString(R.string.tuisongmode).equals("http"))
				activity.startService(new Intent(activity, CheckNewService.class));
			if(activity.getString(R.string.tuisongmode).equals("socket"))
				activity.startService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity.getString(R.string.localsettings_enable));
			editor.putBoolean("bgnotification", true);
	        editor.commit();
		}
		else
		{
			// Stopping follows the same mode checks as starting, so it stops whichever service
			// that mode would have started.
			if(activity.getString(R.string.tuisongmode).equals("http"))
				activity.stopService(new Intent(activity, CheckNewService.class));
			if(activity.getString(R.string.tuisongmode).equals("socket"))
				activity.stopService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity.getString(R.string.localsettings_disable));
			editor.putBoolean("bgnotification", false);
	        editor.commit();
		}
		return true;
	}
}
