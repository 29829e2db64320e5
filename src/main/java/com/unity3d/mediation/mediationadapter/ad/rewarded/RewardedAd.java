package com.unity3d.mediation.mediationadapter.ad.rewarded;

/**
 * An ad network's rewarded ad support.
 */
public interface RewardedAd {
}
