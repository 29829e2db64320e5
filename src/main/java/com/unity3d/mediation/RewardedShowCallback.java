package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.s2s.v1.proto.S2SEvents;
import com.google.android.gms.internal.ads.n92;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.retrymanager.RetryExecutor;
import com.unity3d.mediation.s2s.S2sCallbackSender;
import com.unity3d.mediation.s2s.S2sLoggingCallback;
import com.unity3d.mediation.s2s.v1.proto.S2SEvents.S2SAdNetwork;
import com.unity3d.mediation.tracking.ClientEventLogger;
import com.unity3d.mediation.tracking.OkHttpTrackingClient;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.WaterfallInfo;

import kotlin.Unit;

import java.util.Date;
import java.util.UUID;

/**
 * Callback and listener for when rewarded ads are shown
 */
public final class RewardedShowCallback implements RewardedAdapterShowListener {
    public final RewardedAd rewardedAd;
    public final RewardedAdShowOptions e_3;
    public final IRewardedAdShowListener showListener;
    public final ClientEventLogger g;
    public final TrackingReporter h;
    public final String j;
    public final com.unity3d.mediation.mediationadapter.AdNetwork k;
    public final WaterfallInfo p;
    public final S2sCallbackSender i;
    public final String l;
    public final String m;
    public final boolean o_2;
    public final ImpressionData.Builder n;
    public final String q;
    public final Enums.UsageType r;
    public final String s;
    public final Activity d;

    public RewardedShowCallback(RewardedAd rewardedAd,
              RewardedAdShowOptions showOptions,
              IRewardedAdShowListener showListener,
              ClientEventLogger clientEventLogger,
              TrackingReporter tracker,
              S2sCallbackSender s2sClient,
              String lineItemId,
              com.unity3d.mediation.mediationadapter.AdNetwork adNetwork,
              String adUnitId,
              String appId,
              ImpressionData.Builder impressionData,
              WaterfallInfo sessionInfo,
              boolean requiresImpressionData,
              String waterfallId,
              Enums.UsageType usageType,
              String instanceId,
              Activity activity) {
        this.rewardedAd = rewardedAd;
        this.e_3 = showOptions;
        this.showListener = showListener;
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
    public void onShown() {
        rewardedAd.stateMachine.setState(AdState.UNLOADED);
        d.runOnUiThread(() ->
                showListener.onRewardedShown(rewardedAd));
        g.logAdRequestFailed(j, k, p,
                m, l, q, r, s, 1);
    }

    @Override
    public void onClicked() {
        d.runOnUiThread(() ->
                showListener.onRewardedClicked(rewardedAd));
        g.logAdClick(j, k, p,
                m, l, q, r, s, 1);
    }

    @Override
    public void onClosed() {
        d.runOnUiThread(() ->
                showListener.onRewardedCompleted(rewardedAd));
        d.runOnUiThread(new CallbackRunnable(this, 1));
        g.logAdReward(j, k, p,
                m, l, q, r, s, 1);
    }

    @Override
    public void onRewarded(n92 reward) {
        S2SAdNetwork unknownNetwork = S2SAdNetwork.UNKNOWN;
        g.logAdFailure(j, k, p, m,
                l, q, r, s);

        h.reportUserRewarded(m, l, p.getInstanceId(),
                k, reward.getType(), reward.getAmount());

        if (e_3 != null && e_3.getS2SRedeemData() != null) {
            RewardedAdShowOptions.S2SRedeemData s2SRedeemData = e_3.getS2SRedeemData();
            String waterfallId = p.getWaterfallId();
            String instanceId = p.getInstanceId();
            S2sCallbackSender s2sClient = i;
            // S2S endpoint taken from the configured service URLs; redeem callbacks are only sent when it is set
            String configuredUrl = (String) ((EndpointConfig) s2sClient.mediation).endpoints.get(LifecyclePhases.Phase.S2S);
            if ((configuredUrl == null ? "" : configuredUrl).length() != 0) {
                String baseUrl = (String) ((EndpointConfig) s2sClient.mediation).endpoints.get(LifecyclePhases.Phase.S2S);
                String eventsUrl = (baseUrl != null ? baseUrl : "") + "/api/v1/events";
                S2SEvents.S2SEvent.Builder eventBuilder = S2SEvents.S2SEvent.newBuilder();
                eventBuilder.setAction(S2SEvents.S2SAction.S2S_ACTION_REDEEM_CALLBACKS);
                String userId = s2SRedeemData.getUserId();
                eventBuilder.setUserId(userId);
                String customData = s2SRedeemData.getCustomData();
                eventBuilder.setCustomizedData(customData);
                eventBuilder.setAppId(m);
                eventBuilder.setAdUnitId(l);
                S2SEvents.S2SEvent.LoggingData.Builder loggingBuilder = S2SEvents.S2SEvent.LoggingData.newBuilder();
                S2SAdNetwork mappedNetwork;
                if (k == null) {
                    mappedNetwork = null;
                } else {
                    switch (k) {
                        case ADCOLONY:
                            mappedNetwork = S2SAdNetwork.ADCOLONY;
                            break;
                        case ADMOB:
                            mappedNetwork = S2SAdNetwork.ADMOB;
                            break;
                        case APPLOVIN:
                            mappedNetwork = S2SAdNetwork.APPLOVIN;
                            break;
                        case FACEBOOK:
                            mappedNetwork = S2SAdNetwork.FACEBOOK;
                            break;
                        case IRONSOURCE:
                            mappedNetwork = S2SAdNetwork.IRONSOURCE;
                            break;
                        case MOPUB:
                            mappedNetwork = S2SAdNetwork.MOPUB;
                            break;
                        case UNITY:
                            mappedNetwork = S2SAdNetwork.UNITY;
                            break;
                        case VUNGLE:
                            mappedNetwork = S2SAdNetwork.VUNGLE;
                            break;
                        case MINTEGRAL:
                            mappedNetwork = S2SAdNetwork.MINTEGRAL;
                            break;
                        case SNAPCHAT:
                            mappedNetwork = S2SAdNetwork.SNAPCHAT;
                            break;
                        default:
                            mappedNetwork = unknownNetwork;
                            break;
                    }
                }
                S2SAdNetwork s2sNetwork = mappedNetwork != null ? mappedNetwork : unknownNetwork;
                loggingBuilder.setAdNetwork(s2sNetwork);
                loggingBuilder.setWaterfallId(waterfallId);
                String sessionId = (String) s2sClient.adRequest.d;
                loggingBuilder.setSessionId(sessionId);
                loggingBuilder.setInstanceId(instanceId);
                loggingBuilder.setLineItemId(j);
                loggingBuilder.setPlatform(S2SEvents.S2SPlatform.PLATFORM_ANDROID);
                S2SEvents.S2SEvent.LoggingData loggingData = (S2SEvents.S2SEvent.LoggingData) loggingBuilder.build();
                eventBuilder.setLoggingData(loggingData);
                S2SEvents.S2SEvent event = (S2SEvents.S2SEvent) eventBuilder.build();
                ((RetryExecutor) s2sClient.retryManager).execute(callback -> {
                    ((OkHttpTrackingClient) s2sClient.trackingClient).postAsync(event.toByteArray(), eventsUrl, callback);
                    return Unit.INSTANCE;
                }, "S2S_ACTION_REDEEM_CALLBACKS", new S2sLoggingCallback(), 2);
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
                showListener.onRewardedReward(rewardedAd, rewardData));
    }

    @Override
    public void onFailedToShow(AdapterShowError adapterError, String message) {
        rewardedAd.stateMachine.setState(AdState.UNLOADED);
        d.runOnUiThread(new t0(this, adapterError, message));
        h.reportAdapterShowFailed(m, com.unity3d.mediation.tracking.v2.proto.AdEventDetails.AD_UNIT_FORMAT_REWARDED, l,
                p.getInstanceId(), j, k, r,
                adapterError, message);
    }

    @Override
    public void onImpression() {
        if (o_2) {
            n.impressionId = UUID.randomUUID().toString();
            n.timestamp = String.valueOf(new Date().getTime());
            d.runOnUiThread(() ->
                    showListener.onRewardedImpression(rewardedAd, n.build()));
        } else {
            d.runOnUiThread(() ->
                    showListener.onRewardedImpression(rewardedAd, null));
        }
        g.logAdShowRequest(j, k, p,
                m, l, q, r, s, 1);
    }
}
