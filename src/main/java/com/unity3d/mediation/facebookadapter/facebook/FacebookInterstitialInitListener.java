/*
 * Wraps a Facebook rewarded video, its load config and the adapter's load listener so that
 * Facebook's initialization callback can end a load early. Only the failure branch reaches the
 * listener: it receives AD_NETWORK_ERROR with the init result's message. A successful init
 * produces no callback from this class.
 */
package com.unity3d.mediation.facebookadapter.facebook;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;

/**
 * Reports an interstitial load as failed when Facebook's initialization fails.
 */
public final class FacebookInterstitialInitListener implements AudienceNetworkAds.InitListener {
    public final InterstitialAd interstitialAd;
    public final InterstitialAd.InterstitialLoadAdConfig config;
    public final InterstitialAdapterListener listener;

    public FacebookInterstitialInitListener(InterstitialAd interstitialAd, InterstitialAd.InterstitialLoadAdConfig config,
                                            InterstitialAdapterListener listener) {
        this.interstitialAd = interstitialAd;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
        // A successful result falls through silently, so this class never calls onLoaded; a failed
        // init gives one onFailedToLoad per callback.
        if (!result.isSuccess()) {
            listener.onFailedToLoad(AdapterError.AD_NETWORK_ERROR, result.getMessage());
        }
    }
}
