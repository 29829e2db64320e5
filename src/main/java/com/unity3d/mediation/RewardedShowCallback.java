/*
 * Relays a rewarded adapter's show events to the publisher's listener on the activity's UI thread,
 * logging or reporting each with the values fixed at show time. On a reward it logs and reports
 * the grant, optionally queues a server-to-server redeem event built from the show options, and
 * then hands the reward to the listener. A shown or failed show returns the ad to UNLOADED, so it
 * must be loaded again.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.s2s.v1.proto.S2SEvents;
import com.unity3d.mediation.mediationadapter.ad.rewarded.AdapterReward;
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
    /**
     * May be null; the S2S redeem event is sent only when these options carry S2SRedeemData.
     */
    public final RewardedAdShowOptions showOptions;
    public final IRewardedAdShowListener showListener;
    public final ClientEventLogger eventLogger;
    public final TrackingReporter tracker;
    public final String lineItemId;
    public final com.unity3d.mediation.mediationadapter.AdNetwork adNetwork;
    public final WaterfallInfo sessionInfo;
    /**
     * Supplies the endpoint configuration, the session id, the retry executor and the HTTP client
     * used for the redeem event.
     */
    public final S2sCallbackSender s2sClient;
    public final String adUnitId;
    public final String appId;
    /**
     * When false, impressions reach the listener with null data and the builder is left untouched.
     */
    public final boolean requiresImpressionData;
    public final ImpressionData.Builder impressionData;
    public final String waterfallId;
    public final Enums.UsageType usageType;
    public final String instanceId;
    public final Activity activity;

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
        this.showOptions = showOptions;
        this.showListener = showListener;
        this.eventLogger = clientEventLogger;
        this.tracker = tracker;
        this.s2sClient = s2sClient;
        this.lineItemId = lineItemId;
        this.adNetwork = adNetwork;
        this.adUnitId = adUnitId;
        this.appId = appId;
        this.impressionData = impressionData;
        this.requiresImpressionData = requiresImpressionData;
        this.sessionInfo = sessionInfo;
        this.waterfallId = waterfallId;
        this.usageType = usageType;
        this.instanceId = instanceId;
        this.activity = activity;
    }

    /**
     * Unloads the ad before notifying, so the state no longer shows it as loaded once the adapter
     * reports it shown.
     */
    @Override
    public void onShown() {
        rewardedAd.stateMachine.setState(AdState.UNLOADED);
        activity.runOnUiThread(() ->
                showListener.onRewardedShown(rewardedAd));
        eventLogger.logAdShown(lineItemId, adNetwork, sessionInfo,
                appId, adUnitId, waterfallId, usageType, instanceId, 1);
    }

    @Override
    public void onClicked() {
        activity.runOnUiThread(() ->
                showListener.onRewardedClicked(rewardedAd));
        eventLogger.logAdClick(lineItemId, adNetwork, sessionInfo,
                appId, adUnitId, waterfallId, usageType, instanceId, 1);
    }

    /**
     * onRewardedCompleted is queued before the CallbackRunnable, and runOnUiThread keeps that
     * order whether it runs them at once or posts them; the close is logged as a completed ad.
     */
    @Override
    public void onClosed() {
        activity.runOnUiThread(() ->
                showListener.onRewardedCompleted(rewardedAd));
        activity.runOnUiThread(new CallbackRunnable(this, 1));
        eventLogger.logAdCompleted(lineItemId, adNetwork, sessionInfo,
                appId, adUnitId, waterfallId, usageType, instanceId, 1);
    }

    @Override
    public void onRewarded(AdapterReward reward) {
        // The fallback for any network that has no S2S counterpart or is null.
        S2SAdNetwork unknownNetwork = S2SAdNetwork.UNKNOWN;
        eventLogger.logRewardCallback(lineItemId, adNetwork, sessionInfo, appId,
                adUnitId, waterfallId, usageType, instanceId);

        // The reward's type and amount go to the tracker as the strings the adapter gave.
        tracker.reportUserRewarded(appId, adUnitId, sessionInfo.getInstanceId(),
                adNetwork, reward.getType(), reward.getAmount());

        // Without options or redeem data no S2S event is built; the reward still reaches the
        // listener below.
        if (showOptions != null && showOptions.getS2SRedeemData() != null) {
            RewardedAdShowOptions.S2SRedeemData s2SRedeemData = showOptions.getS2SRedeemData();
            // These locals shadow the fields: the logging data takes its waterfall and instance
            // ids from sessionInfo, not from the constructor arguments.
            String waterfallId = sessionInfo.getWaterfallId();
            String instanceId = sessionInfo.getInstanceId();
            // S2S endpoint taken from the configured service URLs; redeem callbacks are only sent when it is set
            String configuredUrl = (String) ((EndpointConfig) s2sClient.mediation).endpoints.get(LifecyclePhases.Phase.S2S);
            // A null or empty S2S URL skips the redeem event entirely.
            if ((configuredUrl == null ? "" : configuredUrl).length() != 0) {
                String baseUrl = (String) ((EndpointConfig) s2sClient.mediation).endpoints.get(LifecyclePhases.Phase.S2S);
                // The events path is appended to the configured base, so a base B posts to
                // B/api/v1/events.
                String eventsUrl = (baseUrl != null ? baseUrl : "") + "/api/v1/events";
                // The redeem event carries the publisher's user id and custom data unchanged, with
                // this ad's app id and ad unit id.
                S2SEvents.S2SEvent.Builder eventBuilder = S2SEvents.S2SEvent.newBuilder();
                eventBuilder.setAction(S2SEvents.S2SAction.S2S_ACTION_REDEEM_CALLBACKS);
                String userId = s2SRedeemData.getUserId();
                eventBuilder.setUserId(userId);
                String customData = s2SRedeemData.getCustomData();
                eventBuilder.setCustomizedData(customData);
                eventBuilder.setAppId(appId);
                eventBuilder.setAdUnitId(adUnitId);
                S2SEvents.S2SEvent.LoggingData.Builder loggingBuilder = S2SEvents.S2SEvent.LoggingData.newBuilder();
                S2SAdNetwork mappedNetwork;
                // A null network maps to null here and falls back to UNKNOWN below, as does any
                // enum constant not listed.
                if (adNetwork == null) {
                    mappedNetwork = null;
                } else {
                    switch (adNetwork) {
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
                // The session id is read from the S2S client's adRequest and must be a String, or
                // the cast fails.
                String sessionId = (String) s2sClient.adRequest.sessionId;
                loggingBuilder.setSessionId(sessionId);
                loggingBuilder.setInstanceId(instanceId);
                loggingBuilder.setLineItemId(lineItemId);
                loggingBuilder.setPlatform(S2SEvents.S2SPlatform.PLATFORM_ANDROID);
                S2SEvents.S2SEvent.LoggingData loggingData = (S2SEvents.S2SEvent.LoggingData) loggingBuilder.build();
                eventBuilder.setLoggingData(loggingData);
                // The event is built once. The block given to the RetryExecutor serializes it and
                // posts it asynchronously to eventsUrl with the callback the executor supplies,
                // labelled with the action name.
                S2SEvents.S2SEvent event = (S2SEvents.S2SEvent) eventBuilder.build();
                ((RetryExecutor) s2sClient.retryManager).execute(callback -> {
                    ((OkHttpTrackingClient) s2sClient.trackingClient).postAsync(event.toByteArray(), eventsUrl, callback);
                    // The Kotlin function type the executor expects returns Unit.
                    return Unit.INSTANCE;
                }, "S2S_ACTION_REDEEM_CALLBACKS", new S2sLoggingCallback(), 2);
            }
        }

        // Adapts the adapter's reward to the public IReward, reading type and amount from it on
        // each call.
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
        // The listener hears of the reward last, after the logging, the tracker report and any
        // queued S2S request.
        activity.runOnUiThread(() ->
                showListener.onRewardedReward(rewardedAd, rewardData));
    }

    @Override
    public void onFailedToShow(AdapterShowError adapterError, String message) {
        // Unloads the ad, then posts the failure to the UI thread, where
        // RewardedShowFailedRunnable translates the adapter error for the listener.
        rewardedAd.stateMachine.setState(AdState.UNLOADED);
        activity.runOnUiThread(new RewardedShowFailedRunnable(this, adapterError, message));
        // The tracker gets the raw adapter error and reads the instance id from sessionInfo rather
        // than the instanceId field.
        tracker.reportAdapterShowFailed(appId, com.unity3d.mediation.tracking.v2.proto.AdEventDetails.AD_UNIT_FORMAT_REWARDED, adUnitId,
                sessionInfo.getInstanceId(), lineItemId, adNetwork, usageType,
                adapterError, message);
    }

    @Override
    public void onImpression() {
        // When impression data is required, the builder gets a fresh random UUID and the current
        // epoch milliseconds as a decimal string before being built on the UI thread; otherwise
        // the listener gets null.
        if (requiresImpressionData) {
            impressionData.impressionId = UUID.randomUUID().toString();
            impressionData.timestamp = String.valueOf(new Date().getTime());
            activity.runOnUiThread(() ->
                    showListener.onRewardedImpression(rewardedAd, impressionData.build()));
        } else {
            activity.runOnUiThread(() ->
                    showListener.onRewardedImpression(rewardedAd, null));
        }
        // Logged on the calling thread whether or not impression data was built.
        eventLogger.logAdImpression(lineItemId, adNetwork, sessionInfo,
                appId, adUnitId, waterfallId, usageType, instanceId, 1);
    }
}
