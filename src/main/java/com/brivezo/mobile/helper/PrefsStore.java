/*
 * Wraps one private SharedPreferences file named after the app_name string. Getters return the
 * given default when a key is absent, and each setter applies its change at once.
 */
package com.brivezo.mobile.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivezo.mobile.R;

public class PrefsStore {
    private final SharedPreferences prefs;
    /**
     * One editor is made in the constructor and reused by every put; apply updates memory right
     * away and writes the file in the background.
     */
    private final SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public long getLong(String tag, long defaultVal) {
        return prefs.getLong(tag, defaultVal);
    }

    public void putInt(String tag, int val) {
        editor.putInt(tag, val);
        editor.apply();
    }

    public void putLong(String tag, Long val) {
        editor.putLong(tag, val);
        editor.apply();
    }
    public void putString(String tag, String val) {
        editor.putString(tag, val);
        editor.apply();
    }
    public void putBoolean(String tag, boolean val) {
        editor.putBoolean(tag, val);
        editor.apply();
    }

    public int getInt(String tag, int defVal) {
        return prefs.getInt(tag, defVal);
    }

    public String getString(String tag, String defVal) {
        return prefs.getString(tag, defVal);
    }

    public boolean getBoolean(String tag, boolean defVal) {
        return prefs.getBoolean(tag, defVal);
    }
}
