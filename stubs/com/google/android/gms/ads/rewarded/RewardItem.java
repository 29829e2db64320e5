package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' reward of a rewarded ad.
 */
public interface RewardItem {
}
