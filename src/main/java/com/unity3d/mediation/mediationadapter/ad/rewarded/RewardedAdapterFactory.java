package com.unity3d.mediation.mediationadapter.ad.rewarded;

/**
 * Creates an ad network's RewardedAdapter for a line item.
 */
public interface RewardedAdapterFactory extends RewardedAd, RewardedAdAdapter {
}
