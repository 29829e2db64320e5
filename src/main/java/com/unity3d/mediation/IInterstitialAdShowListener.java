/*
 * Callbacks the publisher gets for a shown interstitial: shown, clicked, closed, a failed show
 * with its ShowError and message, and each impression with its data.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

/**
 * The events of a shown interstitial.
 */
public interface IInterstitialAdShowListener {
    void onInterstitialShown(InterstitialAd ad);

    void onInterstitialClicked(InterstitialAd ad);

    void onInterstitialClosed(InterstitialAd ad);

    void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String message);

    void onInterstitialImpression(InterstitialAd ad, ImpressionData impressionData);
}
