package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Loads one banner line item. It waits for a task posted through s, fills in impression data, then
 * asks the adapter for an ad.
 */
public final class h implements Runnable {
    public final BannerAdView$b c;
    public final com.unity3d.mediation.mediationadapter.ad.banner.a d;
    public final com.unity3d.mediation.waterfallservice.e e;
    public final Sdk.ConfigurationResponse f;
    public final com.unity3d.mediation.waterfallservice.f g;
    public final v h;
    public final com.unity3d.mediation.tracking.e i;
    public final String j;
    public final long k;
    public final int l_3;

    public h(BannerAdView$b bannerViewHolder, com.unity3d.mediation.mediationadapter.ad.banner.a bannerAdapter,
            com.unity3d.mediation.waterfallservice.e lineItem, Sdk.ConfigurationResponse configuration,
            com.unity3d.mediation.waterfallservice.f waterfall, v listener, com.unity3d.mediation.tracking.e trackingInfo,
            String placementId, long startTime, int attempt) {
        super();
        this.c = bannerViewHolder;
        this.d = bannerAdapter;
        this.e = lineItem;
        this.f = configuration;
        this.g = waterfall;
        this.h = listener;
        this.i = trackingInfo;
        this.j = placementId;
        this.k = startTime;
        this.l_3 = attempt;
    }

    @Override
    public final void run() {
        final BannerAdView$b viewHolder = this.c;
        final com.unity3d.mediation.mediationadapter.ad.banner.a adapter = this.d;
        final com.unity3d.mediation.waterfallservice.e lineItem = this.e;
        final Sdk.ConfigurationResponse configuration = this.f;
        final com.unity3d.mediation.waterfallservice.f waterfall = this.g;
        final v listener = this.h;
        final com.unity3d.mediation.tracking.e trackingInfo = this.i;
        final String placementId = this.j;
        final long startTime = this.k;
        final int attempt = this.l_3;

        // Nothing happens at all when the view's C flag is set.
        if (!viewHolder.this$0.C.get()) {
            // The posted task receives this latch. If it never counts down, the wait ends after
            // ten seconds and loading goes on anyway.
            final CountDownLatch done = new CountDownLatch(1);
            viewHolder.this$0.s.a(new com.applovin.exoplayer2.b.c0(viewHolder, adapter, done, 1));
            try {
                // Wait up to ten seconds for the posted task to finish
                done.await(10L, TimeUnit.SECONDS);
            } catch (InterruptedException exception) {
                // The interrupt flag is restored so code further up can see it. Loading still
                // continues.
                Thread.currentThread().interrupt();
            }

            // Update impression data for the lineItem
            final BannerAdView bannerAdView = viewHolder.this$0;
            final ImpressionData.a impressionData = bannerAdView.e;
            impressionData.f = lineItem.f;
            final long revenueMicros = lineItem.e;
            // h is revenue in whole units and i keeps the raw micros. For example, 1500000 micros
            // gives 1.5.
            impressionData.h = revenueMicros / 1E06;
            impressionData.i = revenueMicros;
            impressionData.j = com.unity3d.mediation.tracking.l.q(lineItem.b);
            impressionData.m = lineItem.a_5;
            impressionData.n = lineItem.h;
            impressionData.o_2 = lineItem.i.name();
            impressionData.k = adapter.a();
            impressionData.a = bannerAdView.getAdUnitId();
            impressionData.l = bannerAdView.c.getAppVersion();
            impressionData.p = configuration.getIsoCountryCode();
            impressionData.a(configuration.getAdUnit().getAdUnitFormat());
            impressionData.b = configuration.getAdUnit().getAdUnitName();
            impressionData.e = configuration.getInstanceId();
            impressionData.g = lineItem.g.name();

            // Set the line item ID, ad network type and usage type on the BannerAdView
            bannerAdView.i.set(lineItem.a_5);
            bannerAdView.j.set(lineItem.b);
            bannerAdView.k.set(lineItem.j);

            final BannerAdView requestingView = viewHolder.this$0;
            Objects.requireNonNull(requestingView);

            // Call the bannerAdapter's request method to load the ad
            adapter.b(new n0(requestingView, waterfall, configuration, listener, trackingInfo, startTime, attempt, placementId));
        }
    }
}
