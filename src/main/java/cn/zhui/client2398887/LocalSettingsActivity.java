/*
 * Builds the notification settings screen in code. It adds two check boxes and three list pickers,
 * each stored under its own preference key and each given its own change listener with this
 * activity and the preference. Interval labels and values come from two parallel string arrays
 * kept in public fields. The start and end pickers use the same hours array for both labels and
 * stored values. Preferences appear in the order they are added.
 */
package cn.zhui.client2398887;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPrefListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibrateListener;

/**
 * Notification settings: background checks for new content, how often, between which hours, and
 * whether to vibrate.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    /**
     * Entry i here labels value i in intervalValues; both are loaded in onCreate before any
     * listener is attached.
     */
    public String[] intervalNames;
    public String[] intervalValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intervalNames = getResources().getStringArray(R.array.interval_names);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        String[] hours = getResources().getStringArray(R.array.hours);
        // The screen must be set before list() is called, because list() adds through
        // getPreferenceScreen().
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(screen);
        CheckBoxPreference notification = new CheckBoxPreference(this);
        notification.setKey("bgnotification");
        notification.setTitle(R.string.settings_notification);
        screen.addPreference(notification);
        notification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notification));
        ListPreference interval = list("interval", R.string.settings_interval, intervalNames, intervalValues);
        interval.setOnPreferenceChangeListener(new IntervalPrefListener(this, interval));
        // Labels and stored values are the same hour strings, so the saved value equals the text
        // shown.
        ListPreference start = list("starttime", R.string.settings_start, hours, hours);
        start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
        ListPreference end = list("endtime", R.string.settings_end, hours, hours);
        end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
        CheckBoxPreference vibrate = new CheckBoxPreference(this);
        vibrate.setKey("vibrate");
        vibrate.setTitle(R.string.settings_vibrate);
        screen.addPreference(vibrate);
        vibrate.setOnPreferenceChangeListener(new VibrateListener(this, vibrate));
    }

    /**
     * Creates a list preference, adds it to the screen already set, and returns it so the caller
     * can attach its change listener.
     */
    private ListPreference list(String key, int title, String[] names, String[] values) {
        ListPreference preference = new ListPreference(this);
        preference.setKey(key);
        preference.setTitle(title);
        preference.setEntries(names);
        preference.setEntryValues(values);
        getPreferenceScreen().addPreference(preference);
        return preference;
    }
}
