package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin SDK, which no registry serves: its ads fill from this machine on the
 * main thread; a test may set fill to false to have every load fail.
 */
public final class AppLovinSdk {
    public static boolean fill = true;

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
