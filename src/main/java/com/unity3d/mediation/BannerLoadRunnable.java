/*
 * Defers a call to the banner view's loadNextLineItem so it can run on whatever executor receives
 * this runnable. All arguments are captured at construction and passed unchanged when run. The
 * view is reached through the held BannerAdRequest.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerLoadRunnable implements Runnable {
    /**
     * Used only to reach the banner view.
     */
    public final BannerAdRequest holder;
    public final Waterfall waterfallItem;
    public final Sdk.ConfigurationResponse configuration;
    public final AdObjectData adUnit;
    public final WaterfallInfo trackingEvent;
    public final long startTime;

    public BannerLoadRunnable(BannerAdRequest holder, Waterfall waterfallItem, Sdk.ConfigurationResponse configuration, AdObjectData adUnit, WaterfallInfo trackingEvent, long startTime) {
        this.holder = holder;
        this.waterfallItem = waterfallItem;
        this.configuration = configuration;
        this.adUnit = adUnit;
        this.trackingEvent = trackingEvent;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        this.holder.view.loadNextLineItem(this.waterfallItem, this.configuration, this.adUnit, this.trackingEvent, this.startTime);
    }
}
