/*
 * Wraps one Audience Network rewarded video for the mediation layer in the same way as the
 * interstitial adapter. loadAd attaches a FacebookRewardedLoadListener, starts SDK initialization
 * when it has not run, and then requests the ad with or without the bid. showAd builds a config
 * carrying a FacebookRewardedShowListener, calls show() and reports onShown itself.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.unity3d.mediation.utilities.MediationLogger;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.facebookadapter.facebook.FacebookRewardedInitListener;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.AdapterLoadListener;
import com.unity3d.mediation.mediationadapter.ad.AdapterShowListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterShowListener;

public final class FacebookRewardedAdapter implements RewardedAdapter {
    @NonNull public final String placementId;

    @NonNull
    public final Context context;

    @NonNull
    public final RewardedVideoAd rewardedVideoAd;
    /**
     * Nullable; null or empty means loadAd requests the ad without a bid.
     */
    public final String bid;

    public FacebookRewardedAdapter(@NonNull RewardedVideoAd a_rewardedVideoAd, @NonNull Context a_context, @Nullable String a_bid, @NonNull String a_placementId) {
        this.rewardedVideoAd = a_rewardedVideoAd;
        this.context = a_context;
        this.bid = a_bid;
        this.placementId = a_placementId;
    }

    @NonNull
    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public String getAdapterVersion() {
        // Returns the mediation adapter's VERSION constant through a new FacebookMediationAdapter.
        return new FacebookMediationAdapter().getSdkVersion();
    }

    @Override
    public void loadAd(@NonNull AdapterLoadListener a_mediationListener) {

        // The cast assumes a rewarded listener; any other listener type throws ClassCastException.
        RewardedAdapterListener rewardedCallback = (RewardedAdapterListener) a_mediationListener;
        FacebookRewardedLoadListener rewardedListener = new FacebookRewardedLoadListener(rewardedCallback);
        // The init listener's config and the direct load below both come from this builder, so
        // both report through the same load listener.
        RewardedVideoAd.RewardedVideoAdLoadConfigBuilder rewardedVideoAdLoadConfigBuilder = rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedListener);

        // Initialize the Facebook SDK first if it is not initialized yet
        if (!AudienceNetworkAds.isInitialized(context)) {
            // Built before the bid is applied, so the init listener's config never carries the
            // bid.
            RewardedVideoAd.RewardedVideoLoadAdConfig rewardedAdLoadConfig = rewardedVideoAdLoadConfigBuilder.build();
            FacebookRewardedInitListener facebookFailedListener = new FacebookRewardedInitListener(rewardedVideoAd, rewardedAdLoadConfig, rewardedCallback);
            // Same format as the interstitial path, e.g. "UNITY_0.4.0:1.0.0" when
            // mediationSdkVersion is "0.4.0".
            String mediationService = "UNITY_" + MediationAdaptersManager.mediationSdkVersion + ":" + "1.0.0";
            MediationLogger.debug("Facebook Adapter passed mediation service string: " + mediationService);
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(facebookFailedListener)
                    .withMediationService(mediationService)
                    .initialize();
        }

        // An empty bid such as "" is treated like null and loads without bidding.
        if (bid == null || bid.isEmpty()) {
            rewardedVideoAd.loadAd(rewardedVideoAdLoadConfigBuilder.build());
        } else {
            rewardedVideoAd.loadAd(rewardedVideoAdLoadConfigBuilder.withBid(bid).build());
        }
    }

    @Override
    public void showAd(@NonNull Context a_context, @NonNull AdapterShowListener a_adShowListener) {
        RewardedAdapterShowListener rewardedCallback = (RewardedAdapterShowListener) a_adShowListener;
        FacebookRewardedShowListener rewardedListener = new FacebookRewardedShowListener(rewardedCallback);

        rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedListener).build();
        rewardedVideoAd.show();
        // onShown is sent right after show() returns rather than from an SDK event, since
        // FacebookRewardedShowListener has no display callback to report it.
        rewardedCallback.onShown();
    }
}
