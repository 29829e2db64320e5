/*
 * Listens to AppLovin MAX interstitial events and keeps the shared InterstitialAdState flags in
 * step. A finished load marks an ad as ready, and display marks it as shown and clears the ready
 * flag. Load and display failures, hiding and clicks are ignored, so a failed load leaves adLoaded
 * as it was.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class AppLovinInterstitialListener implements MaxAdListener {
    public final InterstitialAdState adHolder;

    public AppLovinInterstitialListener(final InterstitialAdState adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        adHolder.adLoaded = true;
        Log.e("AdNetwork_Interstital", "onAdLoaded: ");
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        adHolder.adShown = true;
        adHolder.adLoaded = false;
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }
}
