package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin MAX's interstitial: showAd() tells the listener it was displayed and
 * hidden.
 */
public class MaxInterstitialAd implements MaxAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.answer(() -> {
            if (!AppLovinSdk.fill) {
                listener.onAdLoadFailed(adUnitId, () -> "No fill");
                return;
            }
            ready = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike MAX, nothing is shown: displayed and hidden are told at once, on the caller's thread,
     * and ready is cleared.
     */
    public void showAd() {
        if (ready) {
            ready = false;
            listener.onAdDisplayed(this);
            listener.onAdHidden(this);
        }
    }
}
