/*
 * Bridges an interstitial adapter's load callbacks into a waterfall LoadFuture. Success completes
 * the future with the adapter's ad. Failure passes on the adapter error and the raw response.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterListener;
import com.unity3d.mediation.waterfallservice.LoadFuture;

public final class InterstitialLoadCallback implements InterstitialAdapterListener {

    public final LoadFuture waterfallCallback;
    public final InterstitialAdapter interstitialAd;

    public InterstitialLoadCallback(LoadFuture waterfallCallback,
                             InterstitialAdapter adapterInterstitialAd) {
        this.waterfallCallback = waterfallCallback;
        this.interstitialAd = adapterInterstitialAd;
    }

    @Override
    public void onLoaded() {
        // Completes the future with the ad held here, not one passed to the callback. This
        // instance must therefore be built with the same ad the adapter is loading.
        this.waterfallCallback.complete(this.interstitialAd);
    }

    @Override
    public void onFailedToLoad(AdapterError adapterError, String adapterResponse) {
        this.waterfallCallback.onFailure(adapterError, adapterResponse);
    }
}
