/*
 * Shares an executor and tracking reporter with waterfall work and resolves line items to
 * adapters. getAdapter asks the factory for the adapter of the line item's network. If the factory
 * throws IllegalArgumentException, it logs the error, reports the adapter as not found and returns
 * null, which callers must check.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.utilities.MediationLogger;

import com.unity3d.mediation.tracking.TrackingReporter;

import java.util.concurrent.ExecutorService;

public final class WaterfallManager implements WaterfallComponent {
    public final ExecutorService executor;
    public final TrackingReporter tracker;

    public WaterfallManager(ExecutorService executor, TrackingReporter tracker) {
        this.executor = executor;
        this.tracker = tracker;
    }

    public final WaterfallListener getAdapter(String placementId, String auctionId, String waterfallId, LineItem lineItem,
        AdapterFactory adapterFactory) {
        WaterfallListener adapter;
        try {
            adapter = adapterFactory.createAdapter(lineItem.adapterType);
        } catch (IllegalArgumentException e) {
            MediationLogger.error("IWaterfallAdapterFactory.getAdapter(" + lineItem.adapterType.name() + ") failed with exception " + e.getMessage());
            adapter = null;
            tracker.reportAdapterNotFound(placementId, adapterFactory.getAdapterClass(), auctionId, waterfallId, lineItem.adapterType);
        }
        return adapter;
    }
}
