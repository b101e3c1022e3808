/*
 * Wraps SharedPreferences so that each put opens its own editor and commits that single value at
 * once.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single settings and saves each at once.
 */
public final class PrefsStore {
    private SharedPreferences preferences;

    public PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final void putString(String key, String value) {
        // commit writes synchronously on the calling thread and blocks until the write is done.
        preferences.edit().putString(key, value).commit();
    }

    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
