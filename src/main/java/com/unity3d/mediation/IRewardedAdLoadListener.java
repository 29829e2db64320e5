package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Told when a rewarded ad loaded or failed to load.
 */
public interface IRewardedAdLoadListener {
    /**
     * Each method receives a RewardedAd along with the outcome of its load.
     */
    void onRewardedLoaded(RewardedAd ad);

    void onRewardedFailedLoad(RewardedAd ad, LoadError error, String message);
}
