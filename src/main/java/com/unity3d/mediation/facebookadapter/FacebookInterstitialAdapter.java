/*
 * Wraps one Audience Network interstitial for the mediation layer, holding the ad, a context, an
 * optional bid and the placement. loadAd attaches a FacebookInterstitialLoadListener that turns
 * SDK load results into mediation callbacks. It starts SDK initialization first when that has not
 * run, then requests the ad with or without the bid. showAd builds a config carrying a
 * FacebookInterstitialShowListener and then calls show().
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.unity3d.mediation.utilities.MediationLogger;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.unity3d.mediation.facebookadapter.facebook.FacebookInterstitialInitListener;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.AdapterLoadListener;
import com.unity3d.mediation.mediationadapter.ad.AdapterShowListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterShowListener;

public final class FacebookInterstitialAdapter implements InterstitialAdapter {

    @NonNull
    public final String placementId;

    @NonNull
    public final Context context;

    @NonNull
    public final InterstitialAd interstitialAd;
    /**
     * Nullable; a null or empty value makes loadAd request the ad without a bid.
     */
    public final String bid;

    public FacebookInterstitialAdapter(@NonNull InterstitialAd a_interstitialAd, @NonNull Context a_context, @Nullable String a_bid, @NonNull String a_placementId) {
        this.interstitialAd = a_interstitialAd;
        this.context = a_context;
        this.bid = a_bid;
        this.placementId = a_placementId;
    }

    @Override
    @NonNull
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public String getAdapterVersion() {
        // Reports the mediation adapter's own VERSION constant, not the Audience Network SDK
        // version, by reading it from a fresh FacebookMediationAdapter.
        return new FacebookMediationAdapter().getSdkVersion();
    }

    @Override
    public void loadAd(@NonNull AdapterLoadListener a_mediationListener) {

        // The cast assumes the mediation layer passes an interstitial listener; any other listener
        // type throws ClassCastException here.
        InterstitialAdapterListener interstitialCallback = (InterstitialAdapterListener) a_mediationListener;
        FacebookInterstitialLoadListener interstitialListener = new FacebookInterstitialLoadListener(interstitialCallback);
        // The builder already carries the load listener, so both the init path and the direct load
        // below report through the same callback.
        InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener);

        // Initialize the Facebook SDK first if it is not initialized yet
        if (!AudienceNetworkAds.isInitialized(context)) {
            // Built before any bid is added, so the config handed to the init listener never
            // includes the bid.
            InterstitialAd.InterstitialLoadAdConfig interstitialAdLoadConfig = interstitialAdLoadConfigBuilder.build();
            FacebookInterstitialInitListener facebookFailedListener = new FacebookInterstitialInitListener(interstitialAd, interstitialAdLoadConfig, interstitialCallback);
            // Example: with mediationSdkVersion "0.4.0" this yields "UNITY_0.4.0:1.0.0"; the
            // trailing part is a literal, separate from getAdapterVersion.
            String mediationService = "UNITY_" + MediationAdaptersManager.mediationSdkVersion + ":" + "1.0.0";
            MediationLogger.debug("Facebook Adapter passed mediation service string: " + mediationService);
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(facebookFailedListener)
                    .withMediationService(mediationService)
                    .initialize();
        }

        // A null or empty bid, e.g. "", loads without bidding; any other value is attached with
        // withBid.
        if (bid == null || bid.isEmpty()) {
            interstitialAd.loadAd(interstitialAdLoadConfigBuilder.build());
        } else {
            interstitialAd.loadAd(interstitialAdLoadConfigBuilder.withBid(bid).build());
        }
    }

    @Override
    public void showAd(@NonNull Context a_context, @NonNull AdapterShowListener a_adShowListener) {
        InterstitialAdapterShowListener interstitialCallback = (InterstitialAdapterShowListener) a_adShowListener;
        FacebookInterstitialShowListener showListener = new FacebookInterstitialShowListener(interstitialCallback);

        interstitialAd.buildLoadAdConfig().withAdListener(showListener).build();
        interstitialAd.show();
    }
}
