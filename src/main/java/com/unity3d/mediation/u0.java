package com.unity3d.mediation;

import android.app.Activity;

import com.google.protobuf.GeneratedMessageLite;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.s2s.v1.proto.S2SEvents;
import com.unity3d.mediation.tracking.c;

import java.util.Date;
import java.util.UUID;

/**
 * Callback and listener for when rewarded ads are shown
 */
public final class u0 implements com.unity3d.mediation.mediationadapter.ad.rewarded.e {
    public final RewardedAd c_3;
    public final RewardedAdShowOptions e_3;
    public final IRewardedAdShowListener f_3;
    public final com.unity3d.mediation.tracking.f g;
    public final c h;
    public final String j;
    public final com.unity3d.mediation.mediationadapter.AdNetwork k;
    public final com.unity3d.mediation.tracking.e p;
    public final com.unity3d.mediation.s2s.a i;
    public final String l;
    public final String m;
    public final boolean o_2;
    public final ImpressionData.a n;
    public final String q;
    public final Enums.UsageType r;
    public final String s;
    public final Activity d;

    public u0(RewardedAd rewardedAd,
              RewardedAdShowOptions showOptions,
              IRewardedAdShowListener showListener,
              com.unity3d.mediation.tracking.f clientEventLogger,
              c tracker,
              com.unity3d.mediation.s2s.a s2sClient,
              String lineItemId,
              com.unity3d.mediation.mediationadapter.AdNetwork adNetwork,
              String adUnitId,
              String appId,
              ImpressionData.a impressionData,
              com.unity3d.mediation.tracking.e sessionInfo,
              boolean requiresImpressionData,
              String waterfallId,
              Enums.UsageType usageType,
              String instanceId,
              Activity activity) {
        this.c_3 = rewardedAd;
        this.e_3 = showOptions;
        this.f_3 = showListener;
        this.g = clientEventLogger;
        this.h = tracker;
        this.i = s2sClient;
        this.j = lineItemId;
        this.k = adNetwork;
        this.l = adUnitId;
        this.m = appId;
        this.n = impressionData;
        this.o_2 = requiresImpressionData;
        this.p = sessionInfo;
        this.q = waterfallId;
        this.r = usageType;
        this.s = instanceId;
        this.d = activity;
    }

    @Override
    public void b() {
        c_3.r.b(AdState.UNLOADED);
        d.runOnUiThread(() ->
                f_3.onRewardedShown(c_3));
        g.o(j, k, p,
                m, l, q, r, s, 1);
    }

    @Override
    public void a() {
        d.runOnUiThread(() ->
                f_3.onRewardedClicked(c_3));
        g.e(j, k, p,
                m, l, q, r, s, 1);
    }

    @Override
    public void e() {
        d.runOnUiThread(() ->
                f_3.onRewardedCompleted(c_3));
        g.k(j, k, p,
                m, l, q, r, s, 1);
    }

    @Override
    public void c(com.unity3d.mediation.mediationadapter.ad.rewarded.a reward) {
        com.unity3d.mediation.s2s.v1.proto.b unknownNetwork = com.unity3d.mediation.s2s.v1.proto.b.UNKNOWN;
        g.g(j, k, p, m,
                l, q, r, s);

        h.b(m, l, p.b(),
                k, reward.getType(), reward.getAmount());

        if (e_3 != null && e_3.getS2SRedeemData() != null) {
            RewardedAdShowOptions.S2SRedeemData s2SRedeemData = e_3.getS2SRedeemData();
            String waterfallId = p.getWaterfallId();
            String instanceId = p.b();
            com.unity3d.mediation.s2s.c s2sClient = (com.unity3d.mediation.s2s.c) i;
            // S2S endpoint taken from the configured service URLs; redeem callbacks are only sent when it is set
            String configuredUrl = (String) ((e1) s2sClient.a).a_5.get(o.a.S2S);
            if ((configuredUrl == null ? "" : configuredUrl).length() != 0) {
                String baseUrl = (String) ((e1) s2sClient.a).a_5.get(o.a.S2S);
                String eventsUrl = (baseUrl != null ? baseUrl : "") + "/api/v1/events";
                S2SEvents.S2SEvent.Builder eventBuilder = S2SEvents.S2SEvent.newBuilder();
                eventBuilder.setAction(com.unity3d.mediation.s2s.v1.proto.a.S2S_ACTION_REDEEM_CALLBACKS);
                String userId = s2SRedeemData.getUserId();
                eventBuilder.setUserId(userId);
                String customData = s2SRedeemData.getCustomData();
                eventBuilder.setCustomizedData(customData);
                eventBuilder.setAppId(m);
                eventBuilder.setAdUnitId(l);
                S2SEvents.S2SEvent.LoggingData.Builder loggingBuilder = S2SEvents.S2SEvent.LoggingData.newBuilder();
                com.unity3d.mediation.s2s.v1.proto.b mappedNetwork;
                if (k == null) {
                    mappedNetwork = null;
                } else {
                    switch (com.unity3d.mediation.s2s.b.$SwitchMap$com$unity3d$mediation$mediationadapter$a[k.ordinal()]) {
                        case 1:
                            mappedNetwork = com.unity3d.mediation.s2s.v1.proto.b.ADCOLONY;
                            break;
                        case 2:
                            mappedNetwork = com.unity3d.mediation.s2s.v1.proto.b.ADMOB;
                            break;
                        case 3:
                            mappedNetwork = com.unity3d.mediation.s2s.v1.proto.b.APPLOVIN;
                            break;
                        case 4:
                            mappedNetwork = com.unity3d.mediation.s2s.v1.proto.b.FACEBOOK;
                            break;
                        case 5:
                            mappedNetwork = com.unity3d.mediation.s2s.v1.proto.b.IRONSOURCE;
                            break;
                        case 6:
                            mappedNetwork = com.unity3d.mediation.s2s.v1.proto.b.MOPUB;
                            break;
                        case 7:
                            mappedNetwork = com.unity3d.mediation.s2s.v1.proto.b.UNITY;
                            break;
                        case 8:
                            mappedNetwork = com.unity3d.mediation.s2s.v1.proto.b.VUNGLE;
                            break;
                        case 9:
                            mappedNetwork = com.unity3d.mediation.s2s.v1.proto.b.MINTEGRAL;
                            break;
                        case 10:
                            mappedNetwork = com.unity3d.mediation.s2s.v1.proto.b.SNAPCHAT;
                            break;
                        default:
                            mappedNetwork = unknownNetwork;
                            break;
                    }
                }
                com.unity3d.mediation.s2s.v1.proto.b s2sNetwork = mappedNetwork != null ? mappedNetwork : unknownNetwork;
                loggingBuilder.setAdNetwork(s2sNetwork);
                loggingBuilder.setWaterfallId(waterfallId);
                String sessionId = (String) s2sClient.b.d;
                loggingBuilder.setSessionId(sessionId);
                loggingBuilder.setInstanceId(instanceId);
                loggingBuilder.setLineItemId(j);
                loggingBuilder.setPlatform(com.unity3d.mediation.s2s.v1.proto.c.PLATFORM_ANDROID);
                S2SEvents.S2SEvent.LoggingData loggingData = (S2SEvents.S2SEvent.LoggingData) loggingBuilder.build();
                eventBuilder.setLoggingData(loggingData);
                S2SEvents.S2SEvent event = (S2SEvents.S2SEvent) eventBuilder.build();
                com.unity3d.mediation.retrymanager.a retryManager = s2sClient.d;
                ((com.unity3d.mediation.retrymanager.d) retryManager).b(
                        new com.unity3d.mediation.s2s.d(s2sClient, event, eventsUrl),
                        "S2S_ACTION_REDEEM_CALLBACKS", new com.unity3d.mediation.s2s.e(), 2);
            }
        }

        IReward rewardData = new IReward() {
            @Override
            public String getAmount() {
                return reward.getAmount();
            }

            @Override
            public String getType() {
                return reward.getType();
            }
        };
        d.runOnUiThread(() ->
                f_3.onRewardedReward(c_3, rewardData));
    }

    @Override
    public void d(com.unity3d.mediation.mediationadapter.errors.AdapterShowError adapterError, String message) {
        c_3.r.b(AdState.UNLOADED);
        d.runOnUiThread(new t0(this, adapterError, message));
        h.f(m, com.unity3d.mediation.tracking.v2.proto.AdEventDetails.AD_UNIT_FORMAT_REWARDED, l,
                p.b(), j, k, r,
                adapterError, message);
    }

    @Override
    public void f() {
        if (o_2) {
            n.d = UUID.randomUUID().toString();
            n.q = String.valueOf(new Date().getTime());
            d.runOnUiThread(() ->
                    f_3.onRewardedImpression(c_3, n.build()));
        } else {
            d.runOnUiThread(() ->
                    f_3.onRewardedImpression(c_3, null));
        }
        g.c(j, k, p,
                m, l, q, r, s, 1);
    }
}
