package com.unity3d.mediation.tracking;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.errors.AdUnitShowError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.mediationadapter.errors.AdapterFillError;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitError;
import com.unity3d.mediation.mediationadapter.errors.AdapterSdkError;
import com.unity3d.mediation.tracking.v2.proto.AdEventDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports SDK lifecycle, adapter, waterfall and ad events for tracking. Implementations decide how
 * each event is encoded and sent.
 */
public interface TrackingReporter {
    void reportInitStep(String option);

    void reportError(String name, String error);

    void reportKeyValue(String key, String value);

    void reportAdapterEvent(String eventType, String eventDetail, String source, AdNetwork network, String adType, String format);

    void reportAdapterInitialized(String name, Class<?> aClass, String network, String adType, AdNetwork adNetwork);

    void reportAdapterCustomEvent(String s, AdNetwork adNetwork, Map<String, Object> params, Enums.UsageType usageType);

    void reportAdapterError(String name, AdNetwork adNetwork, Map<String, Object> params, long executionTimeMs, String adType, AdapterInitError error);

    void reportAdapterMetrics(String name, AdNetwork adNetwork, Map<String, Object> params, long executionTimeMs);

    void reportAdapterLoadFailure(String placementName, String debug, AdNetwork adNetwork, InitializationState initializationState, AdapterSdkError adapterSdkError, String exceptionType, long networkLoadLatency);

    void reportMediationError(String placementID, AdEventDetails eventDetails, String adSourceInstanceID, String placementName, String mediationSource, AdNetwork adNetwork, Enums.UsageType usageType, AdapterFillError adapterFillError, String adType);

    void reportInitialization(String initializationID, String requestBody, String sessionID, String platform, int initializationLatency, int retryCount);

    void reportTimedEvent(String name, String adType, AdNetwork adNetwork, long latencyInMs, InitializationState initializationState);

    void reportWaterfallStep(String medConfigID, String abVariantID, String waterfallID, String adSourceInstanceName, int memoryUsage);

    void reportWaterfallResult(String placementID, AdEventDetails eventDetails, String mediationSourceInstanceTransactionID, int bidGeneratedAtMs, int timeoutIntervalMs, EventMaps eventMaps);

    void reportAdStateUpdate(String placementName, String waterfallID, String auctionID, AdNetwork adNetwork, Enums.UsageType usageType, AdState adState, EventMaps eventMaps);


    void reportAdClosed(String placementID, AdEventDetails eventDetails, String placementName, String mediationSource, AdNetwork adNetwork, Enums.UsageType usageType, long latencyInMs);

    void reportAdLoadFailed(String placementID, AdEventDetails eventDetails, String adType, String adSourceInstanceID, String auctionID, AdNetwork adNetwork, Enums.UsageType usageType, AdUnitShowError adUnitShowError, String errorMessage);

    void reportLoadError(String geoID, AdEventDetails adEventDetails, String adType, String auctionID, LoadError loadError, long loadTimeMs, EventMaps eventMaps);

    void reportAdStateChange(String placementName, String network, AdNetwork adNetwork, Enums.UsageType usageType, AdState adState, EventMaps eventMaps);

    void reportAdShown(String adUnitId, String sessionId, String medConfigId, String abVariantId, Enums.UsageType usageType, AdNetwork adNetwork, AdState adState, EventMaps eventMaps);

    void reportPlacementEvent(String placementId, String adUnitId, String eventName, int eventType);

    void reportAdStatus(String abVariantId, String sessionId, String adSourceName, AdState adState, EventMaps eventMaps);

    void reportAdFailed(String eventName,
                        String userState,
                        AdEventDetails eventDetails,
                        String adUnitId,
                        String sessionId,
                        AdNetwork adNetwork,
                        AdapterError adapterError,
                        String errorMessage,
                        long frequencyCapLevel,
                        EventMaps eventMaps);

    void reportAdDiscarded(String eventName, AdEventDetails eventDetails, String abVariantId, EventMaps eventMaps);

    void reportAdClick(String medConfigId, String abVariantId, String adSourceName, AdNetwork adNetwork, Enums.UsageType usageType, String networkAdId, EventMaps eventMaps);

    void reportWaterfallEvent(String waterfallId, String abVariantId, String eventName, String adUnitId, String sessionId, int memoryUsage);

    void reportAdImpression(
            String geoId,
            AdEventDetails details,
            String eventName,
            String auctionId,
            AdNetwork adNetwork,
            String userState,
            Enums.UsageType usageType,
            long requestType,
            EventMaps eventMaps
    );

    /**
     * Turns reporting on or off for the calls above.
     */
    void setTrackingEnabled(boolean enableTracking);

    /**
     * Two mutable maps for extra event parameters and counts, created empty. Callers fill them
     * before passing them to a report call.
     */
    final class EventMaps {
        public final HashMap eventParams = new HashMap<>();
        public final HashMap eventCounts = new HashMap<>();
    }
}
