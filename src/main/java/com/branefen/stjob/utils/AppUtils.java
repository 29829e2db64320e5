/*
 * Static helpers for the screens: a connectivity check, toasts, opening a link, the encoded body
 * of ApiService.submit, and formatting of server dates and coin balances. None of them keeps
 * state; encodeRequest reads the user id from App.prefs.
 */
package com.branefen.stjob.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.branefen.stjob.App;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Static helpers shared by the screens.
 */
public final class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * showMessage, showError and showSuccess all end here, so each one shows the same short toast.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showError(Context context, String message) {
        showToast(context, message);
    }

    public static void showSuccess(Context context, String message) {
        showToast(context, message);
    }

    public static void openUrl(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // The body of ApiService.submit: the user, the request type and its payload, as Base64 JSON.
    public static String encodeRequest(String payload, int type, int n) {
        // For example, payload "x" with type 2 and n 1 gives the JSON with user_id, "type":2,
        // "data":"x" and "n":1. Its UTF-8 bytes are then encoded as a single Base64 line without
        // newlines.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", App.prefs.getUserId());
        request.addProperty("type", type);
        request.addProperty("data", payload);
        request.addProperty("n", n);
        return Base64.encodeToString(request.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    // A server time "2026-12-13 09:30:00" as "13 Dec 2026, 09:30 AM"; other text stays as it is.
    public static String formatDate(String date) {
        try {
            return new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.ENGLISH)
                    .format(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).parse(date));
        } catch (java.text.ParseException | NullPointerException e) {
            // A null date makes parse throw NullPointerException, so null comes back as well; any
            // other text that does not parse is returned unchanged.
            return date;
        }
    }

    // A balance with thousands separators: 12500 as "12,500".
    public static String formatCoins(long coins) {
        // Locale.ENGLISH keeps comma grouping whatever the device language is; a negative value
        // gets a leading minus, as in "-1,500".
        return String.format(java.util.Locale.ENGLISH, "%,d", coins);
    }
}
