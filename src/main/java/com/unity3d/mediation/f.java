package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/**
 * Wraps a call to BannerAdView.b with every argument captured up front, so the call can be queued
 * as a task.
 */
public final class f implements Runnable {
    public final BannerAdView c;
    public final com.unity3d.mediation.waterfallservice.f d;
    public final Sdk.ConfigurationResponse e;
    public final v f;
    public final com.unity3d.mediation.tracking.e g;
    public final long h;

    public f(BannerAdView banner, com.unity3d.mediation.waterfallservice.f waterfall, Sdk.ConfigurationResponse configuration, v listener, com.unity3d.mediation.tracking.e trackingInfo, long startTime) {
        super();
        this.c = banner;
        this.d = waterfall;
        this.e = configuration;
        this.f = listener;
        this.g = trackingInfo;
        this.h = startTime;
    }

    @Override
    public final void run() {
        this.c.b(this.d, this.e, this.f, this.g, this.h);
    }
}
