/*
 * Connects a Unity Ads BannerView to its BannerFormat: on load the container becomes visible, and
 * on a load failure it is set GONE so it takes no space. Clicks and leaving the application are
 * ignored.
 */
package com.ads.androidsdk.sdk.format;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * Unity banner listener.
 */
public final class UnityBannerListener implements BannerView.IListener {
    public final BannerFormat format;

    public UnityBannerListener(BannerFormat format) {
        this.format = format;
    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        format.onLoaded();
    }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        format.onFailed();
    }

    @Override
    public final void onBannerClick(BannerView bannerView) {
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {
    }
}
