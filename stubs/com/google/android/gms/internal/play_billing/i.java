package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for Play Billing's logger and bundle reader (obfuscated name): e logs verbose, f and g a
 * warning; a and d read a response's code and message.
 */
public final class i {
    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static int a(android.os.Bundle response, String tag) {
        return response == null ? 6 : response.getInt("RESPONSE_CODE");
    }

    public static String d(android.os.Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
