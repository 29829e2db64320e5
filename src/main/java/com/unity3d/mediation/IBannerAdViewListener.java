package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * The events of a banner view, on the main thread.
 */
public interface IBannerAdViewListener {
    void onBannerAdViewLoaded(BannerAdView bannerAdView);

    void onBannerAdViewFailedLoad(BannerAdView bannerAdView, LoadError error, String message);

    void onBannerAdViewClicked(BannerAdView bannerAdView);

    /**
     * Takes an error and a message, with the same shape as onBannerAdViewFailedLoad.
     */
    void onBannerAdViewRefreshed(BannerAdView bannerAdView, LoadError error, String message);
}
