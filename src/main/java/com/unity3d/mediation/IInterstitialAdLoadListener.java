package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Told when an interstitial loaded or failed to load.
 */
public interface IInterstitialAdLoadListener {
    /**
     * InterstitialAd.load calls both methods with the InterstitialAd that load was called on.
     */
    void onInterstitialLoaded(InterstitialAd ad);

    void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message);
}
