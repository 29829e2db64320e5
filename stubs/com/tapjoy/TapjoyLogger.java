package com.tapjoy;

import android.util.Log;

/**
 * Stand-in for the Tapjoy SDK's logger, which is not served: writes to the Android log.
 */
public final class TapjoyLogger {
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
