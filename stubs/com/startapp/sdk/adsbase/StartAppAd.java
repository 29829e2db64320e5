package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Stand-in for StartApp's SDK, which no registry serves: a full-screen ad that fills from this
 * machine on the main thread; a test may set fill to false to have every load fail.
 */
public class StartAppAd extends Ad {
    public static boolean fill = true;
    private boolean ready;
    public int shown;

    public StartAppAd(Context context) {
    }

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void loadAd(AdEventListener listener) {
        answer(() -> {
            if (fill) {
                ready = true;
                listener.onReceiveAd(this);
            } else {
                errorMessage = "No fill";
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    /**
     * Only counts the show and displays nothing, unlike StartApp's full-screen ad.
     */
    public boolean showAd() {
        if (!ready) {
            return false;
        }
        ready = false;
        shown++;
        return true;
    }
}
