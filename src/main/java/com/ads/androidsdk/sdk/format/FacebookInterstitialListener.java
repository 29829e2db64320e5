/*
 * Copies Facebook Audience Network interstitial events into the shared InterstitialAdState.
 * Loading sets adLoaded, and display sets adShown and clears adLoaded, so the pair goes from ready
 * to used. Errors are logged with their message but change no state. Click, dismissal and
 * impression events do nothing to the state.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final InterstitialAdState adHolder;

    @Override
    public final void onAdClicked(Ad ad) {
    }

    public FacebookInterstitialListener(final InterstitialAdState adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        adHolder.adLoaded = true;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e("AdNetwork_Interstital", "onError: " + adError.getErrorMessage());
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // Showing uses up the loaded ad.
        adHolder.adShown = true;
        adHolder.adLoaded = false;
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Interstitial ad impression logged!");
    }
}
