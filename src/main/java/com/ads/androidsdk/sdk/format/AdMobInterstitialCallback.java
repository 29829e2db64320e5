/*
 * Tracks full-screen events for an AdMob interstitial whose state sits in the owner's adState.
 * Showing drops the stored AdMob ad, and dismissal marks the ad as shown and clears adLoaded until
 * a new load sets it again. A failure to show only logs.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdMobInterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdOwner holder;

    public AdMobInterstitialCallback(final InterstitialAdOwner holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        holder.adState.adMobInterstitialAd = null;
        Log.d("AdNetwork_Interstital", "The ad was shown.");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AdNetwork_Interstital", "The ad failed to show.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialAdState adState = holder.adState;
        // The shown and loaded flags change on dismissal here, while the other networks' listeners
        // change them when the ad is displayed.
        adState.adShown = true;
        adState.adLoaded = false;
    }
}
