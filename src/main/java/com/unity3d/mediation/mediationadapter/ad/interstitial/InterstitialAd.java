package com.unity3d.mediation.mediationadapter.ad.interstitial;

/**
 * An ad network's interstitial support.
 */
public interface InterstitialAd {
}
