package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.tracking.c;

import java.util.Date;
import java.util.UUID;

/**
 * Callback and listener for when interstitial is shown.
 */
public final class s0 implements com.unity3d.mediation.mediationadapter.ad.interstitial.d {
    public final InterstitialAd c;
    public final IInterstitialAdShowListener d;
    public final com.unity3d.mediation.tracking.f e;
    public final c f_3;
    public final String g;
    public final com.unity3d.mediation.mediationadapter.AdNetwork h;
    public final String i;
    public final String j;
    public final com.unity3d.mediation.tracking.e m;
    public final boolean l;
    public final ImpressionData.a k;
    public final String n;
    public final Enums.UsageType o;
    public final String p;
    public final Activity q;

    public s0(InterstitialAd interstitialAd,
              IInterstitialAdShowListener showListener,
              com.unity3d.mediation.tracking.f clientEventLogger,
              c adTracker,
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
        this.c = interstitialAd;
        this.d = showListener;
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
    public void b() {
        c.r.b(AdState.UNLOADED);
        q.runOnUiThread(() ->
                d.onInterstitialShown(c));
        e.o(g, h, m,
                j, i, n, o, p, 1);
    }

    @Override
    public void a() {
        q.runOnUiThread(() ->
                d.onInterstitialClicked(c));
        e.e(g, h, m,
                j, i, n, o, p, 1);
    }

    @Override
    public void e() {
        q.runOnUiThread(() ->
                d.onInterstitialClosed(c));
        e.k(g, h, m,
                j, i, n, o, p, 1);
    }

    @Override
    public void d(com.unity3d.mediation.mediationadapter.errors.AdapterShowError adapterError, String message) {
        c.r.b(AdState.UNLOADED);
        q.runOnUiThread(() ->
                d.onInterstitialFailedShow(
                        c, ShowError.asShowError(adapterError), message));
        f_3.f(j, com.unity3d.mediation.tracking.v2.proto.AdEventDetails.AD_UNIT_FORMAT_INTERSTITIAL,
                i, m.b(), g,
                h, o, adapterError, message);
    }

    @Override
    public void f() {
        if (l) {
            k.d = UUID.randomUUID().toString();
            k.q = String.valueOf(new Date().getTime());
            q.runOnUiThread(() ->
                    d.onInterstitialImpression(c, k.build()));
        } else {
            q.runOnUiThread(() ->
                    d.onInterstitialImpression(c, null));
        }
        e.c(g, h, m,
                j, i, n, o, p, 1);
    }
}
