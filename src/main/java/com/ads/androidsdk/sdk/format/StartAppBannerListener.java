/*
 * Relays StartApp banner events to BannerFormat: a received ad shows the container and a failed
 * one sets it GONE, while impressions and clicks are ignored.
 */
package com.ads.androidsdk.sdk.format;

import android.view.View;

import com.startapp.sdk.ads.banner.BannerListener;

/**
 * StartApp banner listener.
 */
public final class StartAppBannerListener implements BannerListener {
    public final BannerFormat format;

    public StartAppBannerListener(BannerFormat format) {
        this.format = format;
    }

    @Override
    public final void onReceiveAd(View banner) {
        format.onLoaded();
    }

    @Override
    public final void onFailedToReceiveAd(View banner) {
        // A failure hides the container even if an earlier ad was shown in it.
        format.onFailed();
    }

    @Override
    public final void onImpression(View banner) {
    }

    @Override
    public final void onClick(View banner) {
    }
}
