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
 * The rewarded video ad (obfuscated name): its network and ids are set on the fields, a() loads
 * it, o (and loaded, as an AdFormat) tells when it is ready, b() shows it. The networks known are
 * admob (unit id), fb (placement id) and unity (game id and placement id, with the user's id and
 * name for the server-side reward); another loads nothing.
 */
public class h extends AdFormat {
    // l network, i app id, h unit id, m placement id, k app key, a_5 sdk key, b zone id, d game id,
    // j publisher id, c media id, f user id, e user name, s mode, q site id, g reward id.
    public String l, i, h, m, k, a_5, b, d, j, c, f, e, s, q, g;
    public boolean o;
    // What shows the ad that loaded.
    private Runnable display;

    public h(android.app.Activity activity) {
        super(activity);
    }

    // Takes the network and ids of the served settings, and the user, as the video screen's watch
    // click does before a().
    public final h configured() {
        l = AdConfig.videoAdNetwork;
        i = AdConfig.videoAdAppId;
        h = AdConfig.videoAdUnitId;
        m = AdConfig.videoAdPlacementId;
        k = AdConfig.videoAdAppKey;
        a_5 = AdConfig.videoAdSdkKey;
        b = AdConfig.videoAdZoneId;
        d = AdConfig.videoAdGameId;
        j = AdConfig.videoAdPublisherId;
        c = AdConfig.videoAdMediaId;
        f = App.prefs.getUserId();
        e = App.prefs.getUserName();
        s = AdConfig.videoAdMode;
        q = AdConfig.videoAdSiteId;
        g = AdConfig.videoAdRewardId;
        return this;
    }

    public final void a() {
        load();
    }

    public final void b() {
        show();
    }

    private void ready(Runnable show) {
        display = show;
        o = loaded = true;
    }

    @Override
    public void load() {
        o = loaded = false;
        switch (l == null ? "" : l) {
            case "admob":
                RewardedAd.load(activity, h, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        ready(() -> ad.show(activity, reward -> {
                        }));
                    }
                });
                break;
            case "fb":
                RewardedVideoAd fb = new RewardedVideoAd(activity, m);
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
                MediationSdk.initialize(activity, d, null);
                new com.unity3d.mediation.RewardedAd(activity, m).load(new IRewardedAdLoadListener() {
                    @Override
                    public void onRewardedLoaded(com.unity3d.mediation.RewardedAd ad) {
                        ready(() -> ad.show(new UnityRewardedShowListener(),
                                new RewardedAdShowOptions(new RewardedAdShowOptions.S2SRedeemData(f, e))));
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
        if (o) {
            o = loaded = false;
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
