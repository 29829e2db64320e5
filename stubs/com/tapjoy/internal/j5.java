package com.tapjoy.internal;

import android.util.Log;

/**
 * Stand-in for the Tapjoy SDK's log writer (obfuscated name), which is not served: writes to the
 * Android log.
 */
public final class j5 {
    public static void a(int priority, String message, Throwable throwable) {
        Log.println(priority, "Tapjoy", throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    }
}
