/*
 * Runs one waterfall load, walking the line items in order. For each item it asks the adapter for
 * an ad and waits on that item's load future for at most its wait time. The first item whose
 * future completes is handed to the AdLoadCallback, its depth is reported, and the run ends. An
 * item skipped for a negative wait, a missing adapter, a timeout, a failure or any exception is
 * reported to the callback as failed. If the list is exhausted, including when empty, the run logs
 * and reports a NO_FILL failure and tells the load listener.
 */
package com.unity3d.mediation.waterfallservice;

import android.os.SystemClock;

import com.unity3d.mediation.utilities.MediationLogger;

import com.unity3d.mediation.AdLoadController;
import com.unity3d.mediation.AdLoadController.AdLoadCallback;
import com.unity3d.mediation.AdObjectData;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.v2.proto.AdEventDetails;

import java.util.concurrent.TimeUnit;

public final class WaterfallTimeoutTask implements Runnable {
    public final WaterfallManager manager;
    public final AdapterFactory adapterFactory;
    public final Waterfall waterfall;
    /**
     * Must be an AdLoadCallback, since run casts it to one wherever it is used.
     */
    public final WaterfallToken listener;
    public final String placementId;
    public final String auctionId;
    public final String waterfallId;
    public final AdEventDetails trackingEvent;
    public final TrackingReporter.EventMaps trackingContext;

    public WaterfallTimeoutTask(
        WaterfallManager manager, WaterfallToken listener, AdapterFactory adapterFactory,
        Waterfall waterfall, String waterfallId, String placementId, String auctionId, AdEventDetails trackingEvent,
        TrackingReporter.EventMaps trackingContext) {
        this.manager = manager;
        this.listener = listener;
        this.adapterFactory = adapterFactory;
        this.waterfall = waterfall;
        this.waterfallId = waterfallId;
        this.placementId = placementId;
        this.auctionId = auctionId;
        this.trackingEvent = trackingEvent;
        this.trackingContext = trackingContext;
    }

    @Override
    public final void run() {
        AdapterError timeoutError = AdapterError.WATERFALL_LOAD_TIMEOUT;
        int size = waterfall.lineItems.size();
        // Total depth is reported before any item is tried, even for an empty waterfall.
        manager.tracker.reportWaterfallTotalDepth(placementId, auctionId, waterfallId, waterfall.id, size);
        // Line items are tried in order until one of them loads
        for (int index = 0; index < size; index++) {
            LineItem lineItem = waterfall.lineItems.get(index);
            boolean loaded = false;
            try {
                long startTime = SystemClock.elapsedRealtime();
                AdLoadCallback callback = (AdLoadCallback) listener;
                AdLoadController controller = callback.controller;
                // Each attempt is logged as requested before the wait check, so skipped items are
                // logged too.
                controller.eventLogger.logAdRequested(lineItem.lineItemId, lineItem.adapterType,
                    callback.waterfallInfo, callback.adObjectData.gameId, callback.adObjectData.adUnitId,
                    callback.adFormat, lineItem.usageType, controller.installationProvider.getInstallationId(),
                    callback.mediationOptions);
                // A negative wait means skip: waitMillis = -1 records a WATERFALL_LOAD_TIMEOUT
                // failure without asking the factory for an adapter.
                if (lineItem.waitMillis < 0L) {
                    String message = "Line item: " + lineItem.lineItemId + " " + lineItem.adapterType.name()
                        + " has been skipped because " + lineItem.waitMillis + " is less than 0!";
                    manager.tracker.reportAdapterLoadFailed(placementId, auctionId, trackingEvent, lineItem.lineItemId, waterfallId,
                        lineItem.adapterType, timeoutError, message, startTime, trackingContext);
                    MediationLogger.error(message, null);
                    callback.onLineItemFailed(lineItem.lineItemId, lineItem.adapterType, lineItem.usageType);
                    continue;
                }
                WaterfallListener adapter = manager.getAdapter(placementId, auctionId, waterfallId, lineItem, adapterFactory);
                // Null means getAdapter could not build one, so the item is recorded as a failed
                // load and skipped.
                if (adapter == null) {
                    manager.tracker.reportAdapterLoadFailed(placementId, auctionId, trackingEvent, lineItem.lineItemId, waterfallId,
                        lineItem.adapterType, AdapterError.ADAPTER_NOT_FOUND,
                        "No valid adapter for " + lineItem.adapterType.name() + " was found!", startTime, trackingContext);
                    MediationLogger.error("No valid adapter for " + lineItem.adapterType.name() + " was found!", null);
                    manager.tracker.reportAdapterNotFound(placementId, adapterFactory.getAdapterClass(), auctionId,
                        waterfallId, lineItem.adapterType);
                    callback.onLineItemFailed(lineItem.lineItemId, lineItem.adapterType, lineItem.usageType);
                    continue;
                }
                // The future carries the tracking data, so an adapter calling onFailure sends its
                // own failure report; startTime comes from elapsedRealtime, which wall-clock
                // changes do not affect.
                TimedLoadFuture future = new TimedLoadFuture(manager, lineItem.waitMillis, placementId, auctionId,
                    trackingEvent, lineItem, waterfallId, startTime, trackingContext);
                adapter.deliver(future, lineItem.extras);
                boolean completedInTime;
                try {
                    // True once complete or onFailure counts the latch down, false after
                    // timeoutMillis; an adapter calling neither costs the full wait, e.g. 30000 ms
                    // with the builder default.
                    completedInTime = future.latch.await(future.timeoutMillis, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    MediationLogger.error("Waterfall service thread was interrupted: ", e);
                    // The item then counts as timed out; with the flag restored, later awaits
                    // throw at once, so the remaining items fail quickly.
                    Thread.currentThread().interrupt();
                    completedInTime = false;
                }
                if (!completedInTime) {
                    callback.onLineItemFailed(lineItem.lineItemId, lineItem.adapterType, lineItem.usageType);
                    // onFailure counts the latch down and sends the timeout report after the
                    // callback has heard of the failure.
                    future.onFailure(timeoutError, "Line item: " + lineItem.adapterType.name() + " with values "
                        + lineItem.extras.toString() + " failed to load because of timeout.");
                    continue;
                }
                // Only complete sets completed; a latch released by onFailure lands in the else
                // branch.
                if (future.completed) {
                    callback.onLineItemLoaded(future.result, lineItem.lineItemId, lineItem.adapterType, lineItem,
                        lineItem.usageType);
                    loaded = true;
                } else {
                    MediationLogger.debug("Line item: " + lineItem.adapterType.name() + " with values " + lineItem.extras.toString()
                        + " failed to load.");
                    callback.onLineItemFailed(lineItem.lineItemId, lineItem.adapterType, lineItem.usageType);
                }
            } catch (Exception e) {
                ((AdLoadCallback) listener).onLineItemFailed(lineItem.lineItemId, lineItem.adapterType, lineItem.usageType);
                // An exception from logging, the factory or the adapter fails just this item, and
                // the loop goes on.
                MediationLogger.error(null, e);
            }
            if (loaded) {
                // Depth is 1-based: loading the item at index 2 reports 3.
                manager.tracker.reportWaterfallLoadedDepth(placementId, auctionId, waterfallId, waterfall.id, size, index + 1);
                return;
            }
        }
        // No line item could be loaded
        LoadError error = LoadError.NO_FILL;
        AdLoadCallback callback = (AdLoadCallback) listener;
        AdLoadController controller = callback.controller;
        AdObjectData adObjectData = callback.adObjectData;
        // Reached only when no item loaded; the failure is logged, tracked with the callback's
        // start time, and delivered to the listener last.
        controller.eventLogger.logWaterfallRequestFailed(callback.waterfallInfo, adObjectData.gameId,
            adObjectData.adUnitId, callback.adFormat, controller.installationProvider.getInstallationId(),
            callback.mediationOptions);
        callback.controller.trackingReporter.reportLoadFailed(adObjectData.gameId, adObjectData.trackingAdUnitFormat,
            adObjectData.adUnitId, callback.waterfallInfo.getInstanceId(), error, callback.startTime,
            callback.reportingContext);
        callback.loadListener.onLoadFailed(error);
    }
}
