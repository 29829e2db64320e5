package com.branefen.stjob.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and session, kept in one SharedPreferences file.
 */
public final class PrefManager {
    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("stjob", Context.MODE_PRIVATE);
    }

    public final void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public final String getString(String key) {
        return preferences.getString(key, "");
    }

    public final String getUserId() {
        return getString("USER_ID");
    }
}
