/*
 * Freezes one call to loadNextLineItem as a Runnable, so it can run later on any executor. The
 * banner's request id and attempt counter are still read when run executes, not when the task is
 * built.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.waterfallservice.Waterfall;

/**
 * Wraps a call to BannerAdView.loadNextLineItem with every argument captured up front, so the call
 * can be queued as a task.
 */
public final class BannerLoadTask implements Runnable {
    public final BannerAdView banner;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final AdObjectData adObject;
    public final WaterfallInfo trackingInfo;
    public final long startTime;

    public BannerLoadTask(BannerAdView banner, Waterfall waterfall, Sdk.ConfigurationResponse configuration, AdObjectData adObject, WaterfallInfo trackingInfo, long startTime) {
        super();
        this.banner = banner;
        this.waterfall = waterfall;
        this.configuration = configuration;
        this.adObject = adObject;
        this.trackingInfo = trackingInfo;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // loadNextLineItem reads the banner's current request id and loadedIndex here, at run
        // time.
        this.banner.loadNextLineItem(this.waterfall, this.configuration, this.adObject, this.trackingInfo, this.startTime);
    }
}
