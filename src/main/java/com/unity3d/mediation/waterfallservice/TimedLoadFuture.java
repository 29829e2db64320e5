package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.utilities.MediationLogger;

import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.v2.proto.AdEventDetails;

/**
 * This is the extension to LoadFuture object which should be passed to adapters in order for them to deliver an ad.
 * <p>
 * If the ad was delivered, the implementer should call complete. Otherwise, if there was a problem with
 * loading the ad, onFailure should be called. This variant contains additional tracking parameters needed to
 * report errors occurring during the load.
 *
 */
public final class TimedLoadFuture extends LoadFuture {
    public final WaterfallManager manager;
    public final String placementId;
    public final String auctionId;
    public final AdEventDetails trackingEvent;
    public final LineItem lineItem;
    public final String waterfallId;
    public final long startTime;
    public final TrackingReporter.EventMaps trackingContext;

    public TimedLoadFuture(WaterfallManager manager, long timeoutMillis, String placementId, String auctionId, AdEventDetails trackingEvent, LineItem lineItem, String waterfallId,
        long startTime, TrackingReporter.EventMaps trackingContext) {
        super(timeoutMillis);
        this.manager = manager;
        this.placementId = placementId;
        this.auctionId = auctionId;
        this.trackingEvent = trackingEvent;
        this.lineItem = lineItem;
        this.waterfallId = waterfallId;
        this.startTime = startTime;
        this.trackingContext = trackingContext;
    }

    @Override
    public final void onFailure(AdapterError error, String errorMessage) {
        MediationLogger.debug(error + ": " + errorMessage);
        // Releases the waiter without setting completed, so it reads the attempt as a failure.
        latch.countDown();
        // Also runs for timeouts, where the latch has already expired, so each failed attempt is
        // reported once here.
        manager.tracker.reportAdapterLoadFailed(placementId, auctionId, trackingEvent, lineItem.lineItemId, waterfallId, lineItem.adapterType,
            error, errorMessage, startTime, trackingContext);
    }
}
