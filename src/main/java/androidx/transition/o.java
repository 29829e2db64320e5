package androidx.transition;

import android.util.Log;

/**
 * The mediation SDK's logger, which the obfuscator put under this name: b error, c and d debug,
 * e error with its throwable, f warning.
 */
public final class o {
    private static final String TAG = "UnityMediation";

    public static void b(String message) {
        Log.e(TAG, message);
    }

    public static void c(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void f(String message) {
        Log.w(TAG, message);
    }
}
