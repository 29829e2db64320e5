package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdColony SDK, which no registry serves: an interstitial request fills from
 * this machine on the main thread; a test may set fill to false to have every request fail.
 */
public final class AdColony {
    public static boolean fill = true;

    /**
     * Always returns true, even before AdColony.configure, where AdColony returns false.
     */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
            } else {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            }
        });
        return true;
    }
}
