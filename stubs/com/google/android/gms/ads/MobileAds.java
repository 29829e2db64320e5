package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: its ads fill from this machine, on the
 * main thread as the real SDK answers; a test may set fill to false to have every load fail.
 */
public final class MobileAds {
    public static boolean fill = true;

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
