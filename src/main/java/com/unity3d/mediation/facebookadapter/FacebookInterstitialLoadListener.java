/*
 * Receives Audience Network interstitial callbacks during loading and forwards only the load
 * outcome to the mediation listener. Success becomes onLoaded, and an error becomes onFailedToLoad
 * with its type and message taken through FacebookErrors.
 */
package com.unity3d.mediation.facebookadapter;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterListener;

public final class FacebookInterstitialLoadListener implements InterstitialAdListener {
    public final InterstitialAdapterListener interstitialCallback;

    public FacebookInterstitialLoadListener(@NonNull InterstitialAdapterListener a_interstitialCallback) {
        interstitialCallback = a_interstitialCallback;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Force implement, but we don't use
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Force implement, but we don't use
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Both the mediation error type and the text come from FacebookErrors, so the AdError
        // object itself is not passed on.
        interstitialCallback.onFailedToLoad(FacebookErrors.loadErrorOf(adError), FacebookErrors.messageOf(adError));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialCallback.onLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Force implement, but we don't use
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Force implement, but we don't use
    }
}
