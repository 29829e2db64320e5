/*
 * Forwards an AdMob banner's load result to its BannerFormat: onAdLoaded makes the banner's
 * container visible, and onAdFailedToLoad sets it GONE.
 */
package com.ads.androidsdk.sdk.format;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob banner listener.
 */
public final class AdmobBannerListener extends AdListener {
    public final BannerFormat format;

    public AdmobBannerListener(BannerFormat format) {
        this.format = format;
    }

    @Override
    public final void onAdLoaded() {
        format.onLoaded();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        format.onFailed();
    }
}
