/*
 * Maps an Audience Network banner's callbacks onto BannerFormat: onAdLoaded shows the container
 * and onError hides it, while clicks and impressions are ignored.
 */
package com.ads.androidsdk.sdk.format;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Facebook banner listener.
 */
public final class FacebookBannerListener implements AdListener {
    public final BannerFormat format;

    public FacebookBannerListener(BannerFormat format) {
        this.format = format;
    }

    /**
     * Any error, whatever its code, hides the container.
     */
    @Override
    public final void onError(Ad ad, AdError adError) {
        format.onFailed();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        format.onLoaded();
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
