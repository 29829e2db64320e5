package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad Manager banner listener; it has no format to show or hide, so it logs.
 */
public final class AdManagerBannerListener extends AdListener {

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Only the failure is logged, under the tag AdNetwork_Banner; a successful load needs
        // nothing.
        Log.e("AdNetwork_Banner", "admanager: " + error.getMessage());
    }
}
