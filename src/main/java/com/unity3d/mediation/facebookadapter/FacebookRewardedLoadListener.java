package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterListener;

/**
 * Forwards only the load result (loaded or failed). Click, impression, completion and close are
 * left to FacebookRewardedShowListener.
 */
public final class FacebookRewardedLoadListener implements RewardedVideoAdListener {
    public final RewardedAdapterListener rewardedCallback;

    public FacebookRewardedLoadListener(RewardedAdapterListener a_rewardedCallback) {
        rewardedCallback = a_rewardedCallback;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error value and the message passed on are both derived from the same AdError.
        rewardedCallback.onFailedToLoad(FacebookErrors.loadErrorOf(adError), FacebookErrors.messageOf(adError));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        rewardedCallback.onLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        //Force implement, but we don't use
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        //Force implement, but we don't use
    }

    @Override
    public void onRewardedVideoCompleted() {
        //Force implement, but we don't use
    }

    @Override
    public void onRewardedVideoClosed() {
        //Force implement, but we don't use
    }
}
