package com.ads.androidsdk.sdk.format;

import com.branefen.stjob.App;
import com.branefen.stjob.utils.AdConfig;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.mediation.IRewardedAdLoadListener;
import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.IReward;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.MediationSdk;
import com.unity3d.mediation.RewardedAdShowOptions;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

/**
 * The rewarded video ad: its network and ids are set on the fields, load() loads it, loaded tells
 * when it is ready, show() shows it. The networks known are
 * admob (unit id), fb (placement id) and unity (game id and placement id, with the user's id and
 * name for the server-side reward); another loads nothing.
 */
public class RewardedVideoFormat extends AdFormat {
    // The app id, placement id, app key, publisher id and user id are AdFormat's.
    public String network, unitId, sdkKey, zoneId, gameId, mediaId, userName, mode, siteId, rewardId;
    // What shows the ad that loaded.
    private Runnable display;

    public RewardedVideoFormat(android.app.Activity activity) {
        super(activity);
    }

    // Takes the network and ids of the served settings, and the user, before load(): the video
    // screen's watch click and the scratch and redeem screens call it.
    public final RewardedVideoFormat configured() {
        network = AdConfig.videoAdNetwork;
        appId = AdConfig.videoAdAppId;
        unitId = AdConfig.videoAdUnitId;
        placementId = AdConfig.videoAdPlacementId;
        appKey = AdConfig.videoAdAppKey;
        sdkKey = AdConfig.videoAdSdkKey;
        zoneId = AdConfig.videoAdZoneId;
        gameId = AdConfig.videoAdGameId;
        publisherId = AdConfig.videoAdPublisherId;
        mediaId = AdConfig.videoAdMediaId;
        userId = App.prefs.getUserId();
        userName = App.prefs.getUserName();
        mode = AdConfig.videoAdMode;
        siteId = AdConfig.videoAdSiteId;
        rewardId = AdConfig.videoAdRewardId;
        return this;
    }

    /**
     * display is set before loaded, so show() never finds loaded true without a display.
     */
    private void ready(Runnable show) {
        display = show;
        loaded = true;
    }

    @Override
    public void load() {
        // Cleared first, so an ad loaded earlier but never shown is dropped; a failed load leaves
        // it false and show() does nothing.
        loaded = false;
        // A null network is matched as "", which no case takes, instead of throwing.
        switch (network == null ? "" : network) {
            case "admob":
                RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // admob reads unitId; the reward listener passed to show does nothing.
                        ready(() -> ad.show(activity, reward -> {
                        }));
                    }
                });
                break;
            case "fb":
                // fb uses placementId, the same field unity reads.
                RewardedVideoAd fb = new RewardedVideoAd(activity, placementId);
                fb.loadAd(fb.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        ready(fb::show);
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                    }

                    // A failed fb load leaves loaded false; nothing is retried.
                    @Override
                    public void onError(Ad ad, AdError error) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                }).build());
                break;
            case "unity":
                // Initializes with gameId on every load; the rewarded ad itself uses placementId.
                MediationSdk.initialize(activity, gameId, null);
                new com.unity3d.mediation.RewardedAd(activity, placementId).load(new IRewardedAdLoadListener() {
                    @Override
                    public void onRewardedLoaded(com.unity3d.mediation.RewardedAd ad) {
                        // S2SRedeemData carries userId and userName with the reward, so
                        // configured() must have run for them to be set.
                        ready(() -> ad.show(new UnityRewardedShowListener(),
                                new RewardedAdShowOptions(new RewardedAdShowOptions.S2SRedeemData(userId, userName))));
                    }

                    @Override
                    public void onRewardedFailedLoad(com.unity3d.mediation.RewardedAd ad, LoadError error, String message) {
                    }
                });
                break;
        }
    }

    @Override
    public void show() {
        if (loaded) {
            // Cleared before display.run(), so one load shows at most one ad; shown counts the
            // shows.
            loaded = false;
            shown++;
            display.run();
        }
    }

    // The events of a shown unity rewarded ad; the reward itself goes to the server with the user id.
    private static final class UnityRewardedShowListener implements IRewardedAdShowListener {
        @Override
        public void onRewardedShown(com.unity3d.mediation.RewardedAd ad) {
        }

        @Override
        public void onRewardedClicked(com.unity3d.mediation.RewardedAd ad) {
        }

        @Override
        public void onRewardedCompleted(com.unity3d.mediation.RewardedAd ad) {
        }

        @Override
        public void onRewardedClosed(com.unity3d.mediation.RewardedAd ad) {
        }

        @Override
        public void onRewardedReward(com.unity3d.mediation.RewardedAd ad, IReward reward) {
        }

        @Override
        public void onRewardedFailedShow(com.unity3d.mediation.RewardedAd ad, ShowError error, String message) {
        }

        @Override
        public void onRewardedImpression(com.unity3d.mediation.RewardedAd ad, ImpressionData impressionData) {
        }
    }
}
