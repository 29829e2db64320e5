package com.branefen.stjob.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.branefen.stjob.App;
import com.branefen.stjob.Responsemodel.LoginResponse;

/**
 * The app's stored settings and session, kept in one SharedPreferences file. App.prefs,
 * App.session, App.user and the screens' session and store fields are this one object.
 */
public final class PrefManager {
    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        // One private file, "stjob", holds both the session and the settings.
        preferences = context.getSharedPreferences("stjob", Context.MODE_PRIVATE);
    }

    public final void setString(String key, String value) {
        // apply writes to disk later, but a read straight after already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Same as setString.
     */
    public final void putString(String key, String value) {
        setString(key, value);
    }

    public final String getString(String key) {
        // A missing key reads as an empty string.
        return preferences.getString(key, "");
    }

    public final void listen(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences keeps only a weak reference to the listener, so the caller must hold
        // it or it may stop being called.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public final boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public final void setBalance(int balance) {
        preferences.edit().putInt("BALANCE", balance).apply();
    }

    public final int getBalance() {
        // 0 before any login or balance update.
        return preferences.getInt("BALANCE", 0);
    }

    public final String getUserId() {
        return getString("USER_ID");
    }

    public final String getUserName() {
        return getString("USER_NAME");
    }

    public final String getReferCode() {
        return getString("REFER_CODE");
    }

    public final String getShareText() {
        return getString("SHARE_TEXT");
    }

    public final String getWebsiteUrl() {
        return getString("WEBSITE_URL");
    }

    public final String getSupportUrl() {
        return getString("SUPPORT_URL");
    }

    public final String getTermsUrl() {
        return getString("TERMS_URL");
    }

    public final String getPrivacyPolicyUrl() {
        return getString("PRIVACY_POLICY_URL");
    }

    // Starts the session of a user who logged in or signed up.
    public final void login(LoginResponse.User user) {
        // The user is also kept in memory. All keys go in one edit, so they are stored together.
        App.userInfo = user;
        preferences.edit().putString("USER_ID", user.getUserId()).putString("USER_NAME", user.getName())
                .putString("USER_EMAIL", user.getEmail()).putString("REFER_CODE", user.getReferralId())
                .putString("SHARE_TEXT", user.getShareText())
                .putInt("BALANCE", user.getBalance()).apply();
    }

    // Keeps the user's data of a reply: the balance that the home screen shows.
    public final void save(LoginResponse.User user) {
        // Only the balance is kept from the user's data. The other fields are ignored here.
        setBalance(user.getBalance());
    }

    // Ends the session: the user's keys go, the settings stay.
    public final void logout() {
        // Only the listed keys go. Everything else stays, unlike clear().
        preferences.edit().remove("USER_ID").remove("USER_NAME").remove("USER_EMAIL").remove("REFER_CODE")
                .remove("SHARE_TEXT").remove("BALANCE").remove("EMAIL_VERIFIED").apply();
    }

    public final void clear() {
        // Removes every key, settings included.
        preferences.edit().clear().apply();
    }
}
