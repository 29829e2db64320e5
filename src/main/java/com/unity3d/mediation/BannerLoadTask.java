package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.waterfallservice.Waterfall;

/**
 * Wraps a call to BannerAdView.loadNextLineItem with every argument captured up front, so the call
 * can be queued as a task.
 */
public final class BannerLoadTask implements Runnable {
    public final BannerAdView c;
    public final Waterfall d;
    public final Sdk.ConfigurationResponse e;
    public final AdObjectData f;
    public final WaterfallInfo g;
    public final long h;

    public BannerLoadTask(BannerAdView banner, Waterfall waterfall, Sdk.ConfigurationResponse configuration, AdObjectData listener, WaterfallInfo trackingInfo, long startTime) {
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
        this.c.loadNextLineItem(this.d, this.e, this.f, this.g, this.h);
    }
}
