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
    public final ClientEventLogger e;
    public final TrackingReporter f_3;
    public final String g;
    public final com.unity3d.mediation.mediationadapter.AdNetwork h;
    public final String i;
    public final String j;
    public final WaterfallInfo m;
    public final boolean l;
    public final ImpressionData.Builder k;
    public final String n;
    public final Enums.UsageType o;
    public final String p;
    public final Activity q;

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
        this.e = clientEventLogger;
        this.f_3 = adTracker;
        this.g = lineItemId;
        this.h = adNetwork;
        this.i = adUnitId;
        this.j = appId;
        this.k = impressionData;
        this.l = requiresImpressionData;
        this.m = sessionInfo;
        this.n = waterfallId;
        this.o = usageType;
        this.p = instanceId;
        this.q = activity;
    }

    @Override
    public void onShown() {
        interstitialAd.stateMachine.setState(AdState.UNLOADED);
        q.runOnUiThread(new com.branefen.stjob.activities.ScratchTaskRunnable(this, 2));
        e.logAdRequestFailed(g, h, m,
                j, i, n, o, p, 1);
    }

    @Override
    public void onClicked() {
        q.runOnUiThread(() ->
                showListener.onInterstitialClicked(interstitialAd));
        e.logAdClick(g, h, m,
                j, i, n, o, p, 1);
    }

    @Override
    public void onClosed() {
        q.runOnUiThread(() ->
                showListener.onInterstitialClosed(interstitialAd));
        e.logAdReward(g, h, m,
                j, i, n, o, p, 1);
    }

    @Override
    public void onFailedToShow(AdapterShowError adapterError, String message) {
        interstitialAd.stateMachine.setState(AdState.UNLOADED);
        q.runOnUiThread(() ->
                showListener.onInterstitialFailedShow(
                        interstitialAd, ShowError.asShowError(adapterError), message));
        f_3.reportAdapterShowFailed(j, com.unity3d.mediation.tracking.v2.proto.AdEventDetails.AD_UNIT_FORMAT_INTERSTITIAL,
                i, m.getInstanceId(), g,
                h, o, adapterError, message);
    }

    @Override
    public void onImpression() {
        if (l) {
            k.impressionId = UUID.randomUUID().toString();
            k.timestamp = String.valueOf(new Date().getTime());
            q.runOnUiThread(() ->
                    showListener.onInterstitialImpression(interstitialAd, k.build()));
        } else {
            q.runOnUiThread(() ->
                    showListener.onInterstitialImpression(interstitialAd, null));
        }
        e.logAdShowRequest(g, h, m,
                j, i, n, o, p, 1);
    }
}
