/*
 * Preference listener for the polling interval. It sets the preference's summary to the name that
 * matches the chosen value and saves the value under "interval". It then restarts CheckNewService
 * when the push mode is http. Returning true lets the preference keep the new value too.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2398887.CheckNewService;
import cn.zhui.client2398887.LocalSettingsActivity;
import cn.zhui.client2398887.R;

public final class IntervalPrefListener implements Preference.OnPreferenceChangeListener
{
    private ListPreference preference;
    private LocalSettingsActivity activity;
    
    public IntervalPrefListener(LocalSettingsActivity activity, ListPreference preference)
    {
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference pref, Object newValue)
    {

    	int i = 0;
		// The empty loop stops at the first of the three values equal to newValue, and the name at
		// that same index becomes the summary; when none match, i ends at 3.
		for (i = 0; (i < 3) && !(activity.intervalValues[i].equals(newValue)); i++)
		{
		}
		preference.setSummary(activity.intervalNames[i]);

    	SharedPreferences preferences = activity.getSharedPreferences("cn.zhui.client2398887_preferences", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = preferences.edit();
    	editor.putString("interval", (String)newValue);
    	// commit writes synchronously, so the new value is stored before the service restart
    	// below.
    	editor.commit();
    	
    	// restart the polling service so the new interval is used
    	String pushMode = activity.getString(R.string.tuisongmode);
    	// Only in the "http" push mode does the polling service run, so the other modes skip the
    	// restart.
    	if("http".equals(pushMode))
    	{
    		activity.stopService(new Intent(activity,CheckNewService.class));
        	activity.startService(new Intent(activity,CheckNewService.class));
    	}
    	
    	return true;
    }
}
