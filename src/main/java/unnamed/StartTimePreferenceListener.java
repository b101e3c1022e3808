/*
 * Handles the start-time list preference. It shows the chosen value followed by a time suffix as
 * the summary, and saves the raw value as the string "starttime" in the shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2398887.LocalSettingsActivity;
import cn.zhui.client2398887.R;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) { super(); this.activity = activity; this.preference = preference; }
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
    	// For example, a chosen "8" is displayed as "8" followed by the
    	// localsettings_appendix_time text.
    	this.preference.setSummary((String)newValue + activity.getString(R.string.localsettings_appendix_time));
    	SharedPreferences settings = activity.getSharedPreferences("cn.zhui.client2398887_preferences", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	// The value is stored as the list's string, in the same file as "endtime".
    	editor.putString("starttime", (String)newValue);
        editor.commit();
    	// Returning true lets the preference framework save the selection as well.
    	return true;
	}
}
