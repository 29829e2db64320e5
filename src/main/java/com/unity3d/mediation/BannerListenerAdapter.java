/*
 * Bridges one banner adapter's load callbacks to a waterfall LoadFuture. A successful load
 * completes the future with the adapter itself, not a separate ad object, and a failure passes the
 * adapter's error and message on unchanged.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.waterfallservice.LoadFuture;

/**
 * Connects a banner adapter's load callbacks to the waterfall future.
 */
public final class BannerListenerAdapter implements BannerAdapter.LoadListener {
    public final LoadFuture waterfall;
    public final BannerAdapter bannerAdapter;

    public BannerListenerAdapter(LoadFuture waterfall, BannerAdapter bannerAdapter) {
        this.waterfall = waterfall;
        this.bannerAdapter = bannerAdapter;
    }

    @Override
    public void onLoaded() {
        // Completing with the adapter is what lets WaterfallLoadCallback.onLoaded cast the loaded
        // ad to BannerAdapter.
        waterfall.complete(bannerAdapter);
    }

    @Override
    public void onFailedToLoad(AdapterError adapterError, String errorMessage) {
        waterfall.onFailure(adapterError, errorMessage);
    }
}
