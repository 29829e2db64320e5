package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

/**
 * The events of a shown rewarded ad; onRewardedReward hands out the reward.
 */
public interface IRewardedAdShowListener {
    void onRewardedShown(RewardedAd ad);

    void onRewardedClicked(RewardedAd ad);

    void onRewardedCompleted(RewardedAd ad);

    void onRewardedClosed(RewardedAd ad);

    /**
     * The reward arrives apart from onRewardedCompleted. Its amount and type are strings, as
     * IReward defines them.
     */
    void onRewardedReward(RewardedAd ad, IReward reward);

    void onRewardedFailedShow(RewardedAd ad, ShowError error, String message);

    void onRewardedImpression(RewardedAd ad, ImpressionData impressionData);
}
