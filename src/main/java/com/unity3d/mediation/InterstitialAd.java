/*
 * An interstitial ad unit built on AbstractAdUnit. load() waits for installation initialization,
 * then runs the load and forwards the outcome to the publisher's listener. show() snapshots the
 * loaded ad's tracking state into an InterstitialShowCallback, which relays the adapter's show
 * events.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.ad.LoadListener;
import com.unity3d.mediation.ad.ShowListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapter;
import com.unity3d.mediation.tracking.v2.proto.AdEventDetails;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

/**
 * An interstitial ad unit: load() runs its waterfall, show() shows the ad that loaded.
 */
public final class InterstitialAd extends AbstractAdUnit<InterstitialAdapter> {

    public InterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, AdEventDetails.AD_UNIT_FORMAT_INTERSTITIAL);
    }

    /**
     * Returns a fresh InterstitialAdLoaderFactory bound to this unit's activity on every call.
     */
    @Override
    public final AdapterFactory<InterstitialAdapter> getWaterfallProvider() {
        return new InterstitialAdLoaderFactory(activity);
    }

    public final void load(IInterstitialAdLoadListener listener) {
        // A load made before the SDK finished initializing runs once it has.
        installationInfo.initialize(new AdLoadInitListener(this, new LoadListener() {
            @Override
            public void onLoaded() {
                listener.onInterstitialLoaded(InterstitialAd.this);
            }

            @Override
            public void onLoadFailed(LoadError error, String message) {
                listener.onInterstitialFailedLoad(InterstitialAd.this, error, message);
            }
        }));
    }

    public final void show(IInterstitialAdShowListener listener) {
        // Failures reported through the base class's ShowListener reach the publisher as
        // onInterstitialFailedShow for this ad.
        ShowListener showFailed = (error, message) -> listener.onInterstitialFailedShow(this, error, message);
        // Values are read once here: placementId fills the callback's lineItemId, active becomes
        // its requiresImpressionData flag, and waterfallId is null when no tracking info is set.
        show(showFailed, new InterstitialShowCallback(this, listener, eventLogger, tracker, placementId.get(), adNetwork.get(),
                adUnitId, getAppId(), impressionData, trackingInfo.get(), active,
                trackingInfo.get() == null ? null : trackingInfo.get().getWaterfallId(), loadedUsageType.get(),
                installationInfo.getInstallationId(), activity));
    }
}
