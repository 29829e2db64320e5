/*
 * Reports each waterfall request and runs it in the background, turning each line item's outcome
 * into tracking events. handle logs the request, wraps the caller's LoadCallback in an
 * AdLoadCallback, and submits a WaterfallTimeoutTask to the waterfall manager's executor, so it
 * returns before any line item loads. The task then calls back into AdLoadCallback. A loaded line
 * item is logged and reported through the controller's shared logger, reporter and installation
 * provider before the ad goes to the LoadCallback. A failed line item is only logged.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.ClientEventLogger;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallComponent;
import com.unity3d.mediation.waterfallservice.WaterfallManager;
import com.unity3d.mediation.waterfallservice.WaterfallTimeoutTask;
import com.unity3d.mediation.waterfallservice.WaterfallToken;

/**
 * Routes each waterfall request through the controller's logger, reporter and installation
 * provider. The AdLoadCallback it creates reads these through its controller field.
 */
public final class AdLoadController<A> implements AdRequestHandler<A> {
    public final TrackingReporter trackingReporter;
    public final ClientEventLogger eventLogger;
    public final WaterfallComponent waterfallService;
    public final SdkInfoProvider installationProvider;

    public AdLoadController(TrackingReporter trackingReporter, ClientEventLogger eventLogger,
                            WaterfallComponent waterfallService, SdkInfoProvider installationProvider) {
        this.trackingReporter = trackingReporter;
        this.eventLogger = eventLogger;
        this.waterfallService = waterfallService;
        this.installationProvider = installationProvider;
    }

    /**
     * Requires the waterfall component to be a WaterfallManager, since it is cast to reach its
     * executor. A different implementation would throw ClassCastException here.
     */
    @Override
    public final void handle(Waterfall waterfall, LoadCallback callback, AdObjectData<A> adObject, WaterfallInfo trackingInfo,
                             String id, long startTime, int attempt) {
        eventLogger.logWaterfallRequested(trackingInfo, adObject.gameId, adObject.adUnitId, id, installationProvider.getInstallationId(), attempt);
        // The arguments land by position: the request id fills the callback's adFormat field, and
        // the attempt number fills mediationOptions. Those two fields then carry them into every
        // later log call.
        AdLoadCallback waterfallListener = new AdLoadCallback(this, trackingInfo, adObject, id, attempt,
                adObject.eventExtras, callback, startTime);
        // Run the waterfall on the waterfall service's executor
        WaterfallManager waterfallManager = (WaterfallManager) waterfallService;
        // The task runs the waterfall off the caller's thread, so handle returns at once. The
        // outcome reaches waterfallListener later.
        waterfallManager.executor.submit(new WaterfallTimeoutTask(waterfallManager, waterfallListener, adObject.adapterFactory,
                waterfall, trackingInfo.getInstanceId(), adObject.gameId, adObject.adUnitId, adObject.trackingAdUnitFormat,
                adObject.eventExtras));
    }

    /**
     * Hears each line item's result: both tracking calls finish before the ad reaches the load
     * callback.
     */
    public static final class AdLoadCallback implements WaterfallToken {
        public final AdLoadController controller;
        public final WaterfallInfo waterfallInfo;
        public final AdObjectData adObjectData;
        public final String adFormat;
        public final int mediationOptions;
        public final TrackingReporter.EventMaps reportingContext;
        public final LoadCallback loadListener;
        public final long startTime;

        AdLoadCallback(AdLoadController controller, WaterfallInfo waterfallInfo, AdObjectData adObjectData, String adFormat,
                       int mediationOptions, TrackingReporter.EventMaps reportingContext, LoadCallback loadListener, long startTime) {
            this.controller = controller;
            this.waterfallInfo = waterfallInfo;
            this.adObjectData = adObjectData;
            this.adFormat = adFormat;
            this.mediationOptions = mediationOptions;
            this.reportingContext = reportingContext;
            this.loadListener = loadListener;
            this.startTime = startTime;
        }

        /**
         * Logs and reports the load before calling onLoaded, so both tracking calls happen before
         * the ad is handed on. The logged usage type is the parameter, while the reported one is
         * read from lineItem.usageType.
         */
        public final void onLineItemLoaded(Object ad, String lineItemId, AdNetwork adNetwork, LineItem lineItem, Enums.UsageType usageType) {
            controller.eventLogger.logAdReceived(lineItemId, adNetwork, waterfallInfo, adObjectData.gameId,
                    adObjectData.adUnitId, adFormat, usageType, controller.installationProvider.getInstallationId(), mediationOptions);
            controller.trackingReporter.reportAdLoaded(adObjectData.gameId, adObjectData.trackingAdUnitFormat,
                    adObjectData.adUnitId, waterfallInfo.getInstanceId(), adNetwork, lineItemId, lineItem.usageType,
                    startTime, adObjectData.eventExtras);
            loadListener.onLoaded(ad, lineItem);
        }

        /**
         * Only logs the failure and leaves the load callback alone, so one failed line item
         * doesn't end the load here.
         */
        public final void onLineItemFailed(String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType) {
            controller.eventLogger.logAdRequestFailed(lineItemId, adNetwork, waterfallInfo, adObjectData.gameId,
                    adObjectData.adUnitId, adFormat, usageType, controller.installationProvider.getInstallationId(), mediationOptions);
        }

    }
}
