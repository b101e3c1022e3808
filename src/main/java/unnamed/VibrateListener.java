/*
 * Handles the vibrate checkbox. It sets the summary to the enabled or disabled string according to
 * the new value, and puts that value under "vibrate" into an editor for the shared preferences
 * file. Returning true accepts the change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2398887.LocalSettingsActivity;
import cn.zhui.client2398887.R;

public final class VibrateListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	public VibrateListener(LocalSettingsActivity activity, CheckBoxPreference preference) { super(); this.activity = activity; this.preference = preference; }
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
    	this.preference.setSummary(((Boolean)newValue) ? activity.getString(R.string.localsettings_enable) : activity.getString(R.string.localsettings_disable));
    	// This is the same file name that the other local settings listeners use.
    	SharedPreferences.Editor prefs = activity.getSharedPreferences("cn.zhui.client2398887_preferences", Context.MODE_PRIVATE).edit();
    	prefs.putBoolean("vibrate", (Boolean)newValue);
    	return true;
	}
}
