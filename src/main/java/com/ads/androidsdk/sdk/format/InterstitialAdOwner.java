package com.ads.androidsdk.sdk.format;

/**
 * Holds the interstitial state for the AdMob callback.
 */
public final class InterstitialAdOwner {
    public final InterstitialAdState adState;

    /**
     * Keeps a reference to the state, so the callback's writes reach InterstitialFormat.
     */
    public InterstitialAdOwner(InterstitialAdState adState) {
        this.adState = adState;
    }
}
