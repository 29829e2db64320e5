package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for InMobi's interstitial, which no registry serves: it fills from this machine on the
 * main thread; a test may set fill to false to have every load fail.
 */
public class InMobiInterstitial {
    public static boolean fill = true;
    public final String placementId;
    private boolean ready;
    public int shown;

    public InMobiInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> ready = fill);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            shown++;
        }
    }
}
