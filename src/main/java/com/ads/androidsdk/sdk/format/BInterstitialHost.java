package com.ads.androidsdk.sdk.format;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The second AdMob interstitial placement ("B"): the loaded ad and the ad being shown, cleared by
 * the B callbacks through their holders.
 */
public final class BInterstitialHost {
    /**
     * Set when a load completes; show() copies it into interstitialAd.
     */
    public InterstitialAd loadedInterstitialAd;
    public InterstitialAd interstitialAd;

    /**
     * Gives the B full-screen callback the host whose ad fields it clears.
     */
    public static final class BFullScreenCallbackHolder {
        public final BInterstitialHost host;

        public BFullScreenCallbackHolder(BInterstitialHost host) {
            this.host = host;
        }
    }

    public static final class BInterstitialCallbackHolder {
        public final BInterstitialHost host;

        public BInterstitialCallbackHolder(BInterstitialHost host) {
            this.host = host;
        }
    }
}
