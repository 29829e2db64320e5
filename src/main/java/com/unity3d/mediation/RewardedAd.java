/*
 * A rewarded ad unit built on AbstractAdUnit. load() waits for installation initialization before
 * loading and forwards the result to the publisher. show() hands a RewardedShowCallback the loaded
 * ad's tracking state, the show options and the shared S2S client.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.ad.LoadListener;
import com.unity3d.mediation.ad.ShowListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter;
import com.unity3d.mediation.tracking.v2.proto.AdEventDetails;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

/**
 * A rewarded ad unit: load() runs its waterfall, show() shows the ad that loaded and hands out its
 * reward.
 */
public final class RewardedAd extends AbstractAdUnit<RewardedAdapter> {

    public RewardedAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, AdEventDetails.AD_UNIT_FORMAT_REWARDED);
    }

    /**
     * Each call creates a new RewardedAdLoaderFactory bound to this unit's activity.
     */
    @Override
    public final AdapterFactory<RewardedAdapter> getWaterfallProvider() {
        return new RewardedAdLoaderFactory(activity);
    }

    public final void load(IRewardedAdLoadListener listener) {
        // A load made before the SDK finished initializing runs once it has.
        installationInfo.initialize(new AdLoadInitListener(this, new LoadListener() {
            @Override
            public void onLoaded() {
                listener.onRewardedLoaded(RewardedAd.this);
            }

            @Override
            public void onLoadFailed(LoadError error, String message) {
                listener.onRewardedFailedLoad(RewardedAd.this, error, message);
            }
        }));
    }

    public final void show(IRewardedAdShowListener listener, RewardedAdShowOptions options) {
        // Failures reported through the base class's ShowListener reach the publisher as
        // onRewardedFailedShow for this ad.
        ShowListener showFailed = (error, message) -> listener.onRewardedFailedShow(this, error, message);
        // Requires MediationComponents.INSTANCE, which MediationSdk.initialize sets. Options may
        // be null, which skips the S2S redeem event, and waterfallId is null when no tracking info
        // is set.
        show(showFailed, new RewardedShowCallback(this, options, listener, eventLogger, tracker,
                MediationComponents.INSTANCE.s2sClient, placementId.get(), adNetwork.get(), adUnitId, getAppId(), impressionData,
                trackingInfo.get(), active, trackingInfo.get() == null ? null : trackingInfo.get().getWaterfallId(),
                loadedUsageType.get(), installationInfo.getInstallationId(), activity));
    }
}
