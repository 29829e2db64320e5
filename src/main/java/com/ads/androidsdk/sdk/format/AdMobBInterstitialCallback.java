package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The host's ad reference is cleared only on the two events that end a show attempt, failure and
 * dismissal; the other callbacks just log.
 */
public final class AdMobBInterstitialCallback extends FullScreenContentCallback {
    public final BInterstitialHost.BInterstitialCallbackHolder bHolder;

    public AdMobBInterstitialCallback(final BInterstitialHost.BInterstitialCallbackHolder bHolder) {
        super();
        this.bHolder = bHolder;
    }

    /** Called when the ad failed to show full screen content. */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AdNetwork_B_Interstital", "Ad failed to show fullscreen content.");
        // Dropping the reference after a failed show means a new load is needed before the next
        // show, instead of retrying the same ad.
        this.bHolder.host.interstitialAd = null;
    }

    /** Called when the ad showed the full screen content. */
    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AdNetwork_B_Interstital", "Ad showed fullscreen content.");
    }

    /** Called when ad dismissed full screen content. */
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("AdNetwork_B_Interstital", "Ad dismissed fullscreen content.");
        // The reference is also cleared on dismissal, so after either outcome the host holds no
        // used ad. A successful show alone does not clear it.
        this.bHolder.host.interstitialAd = null;
    }

    /** Called when an impression is recorded for an ad. */
    @Override
    public final void onAdImpression() {
        Log.d("AdNetwork_B_Interstital", "Ad recorded an impression.");
    }

    /** Called when ad is clicked. */
    @Override
    public final void onAdClicked() {
        Log.d("AdNetwork_B_Interstital", "Ad was clicked.");
    }
}
