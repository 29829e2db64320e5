/*
 * Describes the Facebook network to the mediation layer with fixed name, adapter version and SDK
 * version strings. It also hands out factories for interstitial and rewarded ads and the token
 * initializer.
 */
package com.unity3d.mediation.facebookadapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.mediationadapter.AdNetworkAdapter;
import com.unity3d.mediation.mediationadapter.Adapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterFactory;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterFactory;

/**
 * Class for getting an Adapter Instance for Facebook
 */
public final class FacebookMediationAdapter extends AdNetworkAdapter {

    @NonNull
    private final static String VERSION = "1.0.0";

    @NonNull
    @Override
    public String getSdkVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getNetworkName() {
        return "FACEBOOK";
    }

    @NonNull
    @Override
    public String getNetworkSdkVersion() {
        // A fixed literal, returned as is and not read from the linked Audience Network library.
        return "6.11.0";
    }

    @NonNull
    @Override
    public Adapter getAdapter() {
        // Each call returns a new initializer, so its token state is not shared with instances
        // returned earlier.
        return new FacebookTokenInitializer();
    }

    @Nullable
    @Override
    public InterstitialAdapterFactory getInterstitialAd() {
        return new FacebookInterstitialAdapterFactory();
    }

    @Nullable
    @Override
    public RewardedAdapterFactory getRewardedAd() {
        return new FacebookRewardedAdapterFactory();
    }
}
