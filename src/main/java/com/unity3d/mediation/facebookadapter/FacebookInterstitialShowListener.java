/*
 * Forwards Audience Network interstitial events after show() to the mediation show listener.
 * Display, dismiss, click and impression map one to one onto onShown, onClosed, onClicked and
 * onImpression, and errors become onFailedToShow.
 */
package com.unity3d.mediation.facebookadapter;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public final class FacebookInterstitialShowListener implements InterstitialAdListener {
    public final InterstitialAdapterShowListener interstitialCallback;

    public FacebookInterstitialShowListener(@NonNull InterstitialAdapterShowListener a_interstitialCallback) {
        this.interstitialCallback = a_interstitialCallback;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        interstitialCallback.onShown();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        interstitialCallback.onClosed();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdapterShowError showError;
        // Only error code 1001 is reported as AD_NOT_LOADED; any other code, e.g. 2000, falls
        // through to AD_NETWORK_ERROR.
        if (adError.getErrorCode() == 1001) {
            showError = AdapterShowError.AD_NOT_LOADED;
        } else {
            showError = AdapterShowError.AD_NETWORK_ERROR;
        }
        // The message still comes from FacebookErrors, while the error type is chosen here from
        // the code alone.
        interstitialCallback.onFailedToShow(showError, FacebookErrors.messageOf(adError));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        //Force implement, but we don't use
    }

    @Override
    public void onAdClicked(Ad ad) {
        interstitialCallback.onClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        interstitialCallback.onImpression();
    }
}
