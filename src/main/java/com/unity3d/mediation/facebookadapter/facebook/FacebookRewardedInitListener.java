/*
 * Wraps a Facebook interstitial, its load config and the adapter's load listener so that
 * Facebook's initialization callback can end a load early. Only the failure branch reaches the
 * listener: it receives AD_NETWORK_ERROR with the init result's message. A successful init
 * produces no callback from this class.
 */
package com.unity3d.mediation.facebookadapter.facebook;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;

/**
 * Reports a rewarded ad load as failed when Facebook's initialization fails.
 */
public final class FacebookRewardedInitListener implements AudienceNetworkAds.InitListener {
    public final RewardedVideoAd rewardedVideoAd;
    public final RewardedVideoAd.RewardedVideoLoadAdConfig config;
    public final RewardedAdapterListener listener;

    public FacebookRewardedInitListener(RewardedVideoAd rewardedVideoAd, RewardedVideoAd.RewardedVideoLoadAdConfig config,
                                        RewardedAdapterListener listener) {
        this.rewardedVideoAd = rewardedVideoAd;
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
