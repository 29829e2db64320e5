package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.tracking.TrackingService;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Shows one loaded banner line item. It waits for a task posted to the main thread, fills in
 * impression data, then asks the adapter for its banner.
 */
public final class BannerShowTask implements Runnable {
    public final BannerAdView.WaterfallLoadCallback loadCallback;
    public final BannerAdapter adapter;
    public final LineItem lineItem;
    public final Sdk.ConfigurationResponse configuration;
    public final Waterfall waterfall;
    public final AdObjectData adObject;
    public final WaterfallInfo trackingInfo;
    public final String placementId;
    public final long startTime;
    public final int attempt;

    public BannerShowTask(BannerAdView.WaterfallLoadCallback loadCallback, BannerAdapter bannerAdapter,
            LineItem lineItem, Sdk.ConfigurationResponse configuration,
            Waterfall waterfall, AdObjectData adObject, WaterfallInfo trackingInfo,
            String placementId, long startTime, int attempt) {
        super();
        this.loadCallback = loadCallback;
        this.adapter = bannerAdapter;
        this.lineItem = lineItem;
        this.configuration = configuration;
        this.waterfall = waterfall;
        this.adObject = adObject;
        this.trackingInfo = trackingInfo;
        this.placementId = placementId;
        this.startTime = startTime;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        // Nothing happens at all once the view is destroyed.
        if (!loadCallback.bannerAdView.destroyed.get()) {
            // The posted task receives this latch. If it never counts down, the wait ends after
            // ten seconds and loading goes on anyway.
            final CountDownLatch done = new CountDownLatch(1);
            // The posted task makes this adapter the view's current one and destroys the previous
            // one before it releases the latch. The impression data below is therefore filled only
            // after the swap or after the timeout.
            loadCallback.bannerAdView.mainThreadRunner.execute(new BannerSwapRunnable(loadCallback, adapter, done, 1));
            try {
                // Wait up to ten seconds for the posted task to finish
                done.await(10L, TimeUnit.SECONDS);
            } catch (InterruptedException exception) {
                // The interrupt flag is restored so code further up can see it. Loading still
                // continues.
                Thread.currentThread().interrupt();
            }

            // Update impression data for the lineItem
            final BannerAdView bannerAdView = loadCallback.bannerAdView;
            // The view's own builder is changed in place. Fields not set here, such as
            // impressionId and timestamp, keep whatever they held before.
            final ImpressionData.Builder impressionData = bannerAdView.impressionData;
            impressionData.adSourceInstance = lineItem.instanceId;
            final long revenueMicros = lineItem.pubRevMicros;
            // revenue is in whole units and revenueMicros keeps the raw micros. For example, 1500000
            // micros gives 1.5.
            impressionData.revenue = revenueMicros / 1E06;
            impressionData.revenueMicros = revenueMicros;
            impressionData.adSourceName = TrackingService.adapterName(lineItem.adapterType);
            impressionData.lineItemId = lineItem.lineItemId;
            impressionData.creativeId = lineItem.creativeId;
            // name() throws NullPointerException when priority is null. The same holds for
            // pubRevAccuracy below.
            impressionData.lineItemPriority = lineItem.priority.name();
            impressionData.adapterVersion = adapter.getAdapterVersion();
            impressionData.adUnitId = bannerAdView.getAdUnitId();
            impressionData.appVersion = MediationComponents.INSTANCE.deviceInfo.getAppVersion();
            impressionData.country = configuration.getIsoCountryCode();
            impressionData.setAdUnitFormat(configuration.getAdUnit().getAdUnitFormat());
            impressionData.adUnitName = configuration.getAdUnit().getAdUnitName();
            impressionData.instanceId = configuration.getInstanceId();
            impressionData.revenueAccuracy = lineItem.pubRevAccuracy.name();

            // Set the line item ID, ad network type and usage type on the BannerAdView
            bannerAdView.loadedLineItem.set(lineItem.lineItemId);
            bannerAdView.loadedAdNetwork.set(lineItem.adapterType);
            bannerAdView.loadedUsageType.set(lineItem.usageType);

            final BannerAdView requestingView = loadCallback.bannerAdView;
            Objects.requireNonNull(requestingView);

            // Ask the bannerAdapter for its banner
            adapter.showAd(new BannerAdRequest(requestingView, waterfall, configuration, adObject, trackingInfo, startTime, attempt, placementId));
        }
    }
}
