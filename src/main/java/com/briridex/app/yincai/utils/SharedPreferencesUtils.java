package com.briridex.app.yincai.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file, by name, holding strings.
 */
public class SharedPreferencesUtils {
    private final SharedPreferences preferences;

    public SharedPreferencesUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @return the value, or null when there is none
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
