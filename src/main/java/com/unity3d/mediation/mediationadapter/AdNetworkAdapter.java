/*
 * Base class for one ad network integration. Three abstract getters report the network name and
 * two version strings. Four getters expose the adapter and its banner, interstitial and rewarded
 * ad objects, and each returns null unless a subclass overrides it, so callers should treat null
 * as "not provided".
 */
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.ad.banner.BannerAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAd;

/**
 * Abstraction for each ad network SDK.
 */
public abstract class AdNetworkAdapter {
    public Adapter getAdapter() {
        return null;
    }

    public BannerAd getBannerAd() {
        return null;
    }

    public InterstitialAd getInterstitialAd() {
        return null;
    }

    public RewardedAd getRewardedAd() {
        return null;
    }

    public abstract String getNetworkName();

    public abstract String getSdkVersion();

    public abstract String getNetworkSdkVersion();

}
