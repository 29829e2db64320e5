package com.ads.androidsdk.sdk.format;

/**
 * What the interstitial listeners report: whether an ad is loaded or was shown, and the loaded ad
 * of the networks whose ad object is handed back.
 */
public final class InterstitialAdState {
    /**
     * Reset by each InterstitialFormat.show(); the poll there reads it for networks that report
     * through a listener.
     */
    public boolean adLoaded;
    public boolean adShown;
    public com.adcolony.sdk.AdColonyInterstitial adColonyInterstitial;
    public com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitialAd;
    public boolean unityAdLoaded;
    public com.unity3d.mediation.InterstitialAd unityInterstitialAd;
}
