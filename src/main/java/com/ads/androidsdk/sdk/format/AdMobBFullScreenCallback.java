/*
 * Handles full-screen events for an AdMob interstitial whose host is reached through the holder
 * passed in. Once the ad has shown, the host's loadedInterstitialAd is cleared, so the host no
 * longer holds that spent ad. A failure to show is only logged.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class AdMobBFullScreenCallback extends FullScreenContentCallback {
    public final BInterstitialHost.BFullScreenCallbackHolder bHolder;

    public AdMobBFullScreenCallback(final BInterstitialHost.BFullScreenCallbackHolder bHolder) {
        super();
        this.bHolder = bHolder;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        bHolder.host.loadedInterstitialAd = null;
        Log.d("AdNetwork_B_Interstital", "The ad was shown.");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AdNetwork_B_Interstital", "The ad failed to show.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Only checks that the host is still attached.
        Objects.requireNonNull(bHolder.host);
    }
}
