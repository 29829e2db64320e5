package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook Audience Network, which no registry serves: its ads fill from this
 * machine on the main thread; a test may set fill to false to have every load fail.
 */
public final class AudienceNetworkAds {
    public static boolean fill = true;

    static void answer(Ad ad, AdListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) {
                listener.onError(ad, new AdError("No fill"));
                return;
            }
            loaded.run();
            listener.onAdLoaded(ad);
        });
    }
}
