/*
 * Passes an AppLovin MAX banner's load outcome to its BannerFormat, which shows the container on
 * success and sets it GONE on failure. The display, hide, click, display-failure, expand and
 * collapse events are required by the interface but do nothing here.
 */
package com.ads.androidsdk.sdk.format;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * AppLovin banner listener.
 */
public final class ApplovinBannerListener implements MaxAdViewAdListener {
    public final BannerFormat format;

    public ApplovinBannerListener(BannerFormat format) {
        this.format = format;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        format.onLoaded();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        format.onFailed();
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    /**
     * A failed display leaves the container's visibility as it was.
     */
    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }
}
