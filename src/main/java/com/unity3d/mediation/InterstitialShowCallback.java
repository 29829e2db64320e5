/*
 * Relays an interstitial adapter's show events to the publisher's listener on the activity's UI
 * thread. Each event is also logged or reported with the line item, network, waterfall and usage
 * values fixed at show time. A shown or failed show moves the ad back to UNLOADED, so it must be
 * loaded again before the next show.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.tracking.ClientEventLogger;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.WaterfallInfo;

import java.util.Date;
import java.util.UUID;

/**
 * Callback and listener for when interstitial is shown.
 */
public final class InterstitialShowCallback implements InterstitialAdapterShowListener {
    public final InterstitialAd interstitialAd;
    public final IInterstitialAdShowListener showListener;
    public final ClientEventLogger eventLogger;
    public final TrackingReporter tracker;
    public final String lineItemId;
    public final com.unity3d.mediation.mediationadapter.AdNetwork adNetwork;
    public final String adUnitId;
    public final String appId;
    public final WaterfallInfo sessionInfo;
    public final boolean requiresImpressionData;
    public final ImpressionData.Builder impressionData;
    public final String waterfallId;
    public final Enums.UsageType usageType;
    public final String instanceId;
    public final Activity activity;

    public InterstitialShowCallback(InterstitialAd interstitialAd,
              IInterstitialAdShowListener showListener,
              ClientEventLogger clientEventLogger,
              TrackingReporter adTracker,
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
        this.interstitialAd = interstitialAd;
        this.showListener = showListener;
        this.eventLogger = clientEventLogger;
        this.tracker = adTracker;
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
     * Sets the state to UNLOADED before the UI-thread work is queued, so the ad counts as consumed
     * as soon as the adapter reports it shown.
     */
    @Override
    public void onShown() {
        interstitialAd.stateMachine.setState(AdState.UNLOADED);
        activity.runOnUiThread(new com.branefen.stjob.activities.ScratchTaskRunnable(this, 2));
        eventLogger.logAdShown(lineItemId, adNetwork, sessionInfo,
                appId, adUnitId, waterfallId, usageType, instanceId, 1);
    }

    /**
     * runOnUiThread runs the listener at once when called on the UI thread and otherwise posts it,
     * so from a background thread the click may be logged before the listener runs.
     */
    @Override
    public void onClicked() {
        activity.runOnUiThread(() ->
                showListener.onInterstitialClicked(interstitialAd));
        eventLogger.logAdClick(lineItemId, adNetwork, sessionInfo,
                appId, adUnitId, waterfallId, usageType, instanceId, 1);
    }

    /**
     * A close does not touch the state, which onShown already set; it is logged as a completed ad.
     */
    @Override
    public void onClosed() {
        activity.runOnUiThread(() ->
                showListener.onInterstitialClosed(interstitialAd));
        eventLogger.logAdCompleted(lineItemId, adNetwork, sessionInfo,
                appId, adUnitId, waterfallId, usageType, instanceId, 1);
    }

    /**
     * Also unloads the ad. The adapter's error is translated with ShowError.asShowError for the
     * publisher, while the tracker gets the raw adapter error and the instance id from
     * sessionInfo.
     */
    @Override
    public void onFailedToShow(AdapterShowError adapterError, String message) {
        interstitialAd.stateMachine.setState(AdState.UNLOADED);
        activity.runOnUiThread(() ->
                showListener.onInterstitialFailedShow(
                        interstitialAd, ShowError.asShowError(adapterError), message));
        tracker.reportAdapterShowFailed(appId, com.unity3d.mediation.tracking.v2.proto.AdEventDetails.AD_UNIT_FORMAT_INTERSTITIAL,
                adUnitId, sessionInfo.getInstanceId(), lineItemId,
                adNetwork, usageType, adapterError, message);
    }

    @Override
    public void onImpression() {
        // With impression data required, the shared builder is stamped with a fresh random UUID
        // and the current time in epoch milliseconds as a decimal string; without it the listener
        // gets null.
        if (requiresImpressionData) {
            impressionData.impressionId = UUID.randomUUID().toString();
            impressionData.timestamp = String.valueOf(new Date().getTime());
            // build() runs inside the posted lambda, so the snapshot reflects the builder when the
            // UI thread runs it, not when the impression arrived.
            activity.runOnUiThread(() ->
                    showListener.onInterstitialImpression(interstitialAd, impressionData.build()));
        } else {
            activity.runOnUiThread(() ->
                    showListener.onInterstitialImpression(interstitialAd, null));
        }
        eventLogger.logAdImpression(lineItemId, adNetwork, sessionInfo,
                appId, adUnitId, waterfallId, usageType, instanceId, 1);
    }
}
