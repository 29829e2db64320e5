/*
 * Keeps the registry in an EnumMap keyed by AdNetwork, which the constructor fills with the
 * Facebook adapter alone. Each public getter resolves the network through the private lookup, then
 * asks that adapter for its versions or for one ad format's support. The mutable static
 * mediationSdkVersion feeds FacebookSdkHelper's init string, for example "UNITY_1.0.0:1.0.0".
 */
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.facebookadapter.FacebookMediationAdapter;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterFactory;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter;

import java.util.EnumMap;
import java.util.Map;

/**
 * The ad network adapters the SDK has, by network.
 */
public final class MediationAdaptersManager {
    public static String mediationSdkVersion = "1.0.0";
    public static final MediationAdaptersManager INSTANCE = new MediationAdaptersManager();
    public final Map<AdNetwork, AdNetworkAdapter> adapters = new EnumMap<>(AdNetwork.class);

    public MediationAdaptersManager() {
        adapters.put(AdNetwork.FACEBOOK, new FacebookMediationAdapter());
    }

    /**
     * Throwing instead of returning null makes every getter fail fast, so AdNetwork.UNKNOWN throws
     * IllegalArgumentException unless an adapter is put into the public map for it.
     */
    private AdNetworkAdapter adapter(AdNetwork network) {
        AdNetworkAdapter adapter = adapters.get(network);
        if (adapter == null) {
            throw new IllegalArgumentException("No adapter for " + network);
        }
        return adapter;
    }

    public final AdapterSummary getInfoForAdNetwork(AdNetwork network) {
        AdNetworkAdapter adapter = adapter(network);
        return new AdapterSummary(network, adapter.getSdkVersion(), adapter.getNetworkSdkVersion());
    }

    public final Adapter getInitializationAdapterForAdNetwork(AdNetwork network) {
        return adapter(network).getAdapter();
    }

    public final BannerAd getBannerAdapterForAdNetwork(AdNetwork network) {
        BannerAd bannerAd = adapter(network).getBannerAd();
        // Banner support is optional per adapter, so a null from getBannerAd raises the same
        // exception type as a missing adapter.
        if (bannerAd == null) {
            throw new IllegalArgumentException("No banner adapter for " + network);
        }
        return bannerAd;
    }

    public final InterstitialAdapterFactory getInterstitialAdAdapterForAdNetwork(AdNetwork network) {
        // The adapter's interstitial support is cast without a check; a value of another type
        // throws ClassCastException here, and the same holds for the rewarded cast below.
        return (InterstitialAdapterFactory) adapter(network).getInterstitialAd();
    }

    public final RewardedAdAdapter getRewardedAdAdapterForAdNetwork(AdNetwork network) {
        return (RewardedAdAdapter) adapter(network).getRewardedAd();
    }
}
