package com.unity3d.mediation.utilities;

import android.util.Log;

/**
 * The mediation SDK's logger: error, debug and warn under the SDK's tag.
 */
public final class MediationLogger {
    /**
     * Every level logs under this one tag, so a single logcat filter shows all of the SDK's
     * messages.
     */
    private static final String TAG = "UnityMediation";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
