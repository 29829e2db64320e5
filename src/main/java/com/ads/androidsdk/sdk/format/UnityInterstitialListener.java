/*
 * Handles the load results of a Unity mediation interstitial. A successful load stores the ad
 * object in the shared InterstitialAdState and sets both the Unity-specific flag and the general
 * adLoaded flag, so a check of either flag sees the ad as ready. A failed load only logs the
 * error.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.LoadError;

public final class UnityInterstitialListener implements IInterstitialAdLoadListener {

    public final InterstitialAdState adHolder;

    public UnityInterstitialListener(final InterstitialAdState adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String errorMessage) {
        Log.e("UnityERROR_", "onInterstitialFailedLoad: "+error);

    }

    @Override
    public final void onInterstitialLoaded(InterstitialAd ad) {
        Log.e("Unity_", "onInterstitialLoaded: ");
        adHolder.unityInterstitialAd = ad;
        adHolder.unityAdLoaded = true;
        adHolder.adLoaded = true;
    }
}
