package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the IronSource SDK, which no registry serves: an interstitial that fills from this
 * machine on the main thread; a test may set fill to false to have every load fail.
 */
public final class IronSource {
    public static boolean fill = true;
    public static boolean ready;
    public static int shown;

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> ready = fill);
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (ready) {
            ready = false;
            shown++;
        }
    }

    // The SDK's ad units.
    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL
    }
}
