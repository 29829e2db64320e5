/*
 * Declares the diagnostic report calls made across the SDK: initialization, adapter setup,
 * loading, waterfall depth, header bidding, showing and the banner lifecycle, plus a switch that
 * turns reporting on or off. Every report takes a request id first. Most then name a placement,
 * and many add an auction id, ad network, usage type or elapsed milliseconds.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.errors.AdUnitShowError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitError;
import com.unity3d.mediation.mediationadapter.errors.AdapterSdkError;
import com.unity3d.mediation.tracking.v2.proto.AdEventDetails;

import java.util.HashMap;
import java.util.Map;

public interface TrackingReporter {
    // One method for each diagnostic event that DiagnosticEventReporter sends.
    void setTrackingEnabled(boolean enable);

    /**
     * Tracking service HTTP errors carry the url, message and status code, while
     * reportInstantiationHttpError carries the url and status code but no message or auction id.
     */
    void reportTrackingServiceHttpError(String requestId, String placementId, String auctionId, String url, String message, int statusCode);

    /**
     * A failed init carries a message; reportInitCalled takes only the request id.
     */
    void reportInitFailed(String requestId, String message);

    void reportInitCalled(String requestId);

    void reportInstantiationHttpError(String requestId, String placementId, String url, int statusCode);

    void reportProtoParseFailure(String requestId, String placementId);

    /**
     * Adapter init reports take the network and a string map of event parameters. Success and
     * failure add elapsed milliseconds, failure also adds a message and an AdapterInitError, and
     * the call itself adds the usage type instead.
     */
    void reportAdapterInitFailed(String requestId, AdNetwork adNetwork, Map<String, String> eventParams, long elapsedMs, String message, AdapterInitError errorType);

    /**
     * Takes the adapter interface class that was looked up, along with the placement, auction and
     * network.
     */
    void reportAdapterNotFound(String requestId, Class<?> adapterInterface, String placementId, String auctionId, AdNetwork adNetwork);

    void reportAdapterInitSuccess(String requestId, AdNetwork adNetwork, Map<String, String> eventParams, long elapsedMs);

    void reportAdapterInitCalled(String requestId, AdNetwork adNetwork, Map<String, String> eventParams, Enums.UsageType usageType);

    /**
     * Banner attach, detach, refresh and destroy reports carry the ad state and EventMaps tags,
     * and only detach names a line item.
     */
    void reportBannerAdAttach(String requestId, String placementId, AdNetwork adNetwork, Enums.UsageType usageType, AdState adState, EventMaps tags);

    void reportBannerAdDetach(String requestId, String placementId, String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType, AdState adState, EventMaps tags);

    void reportBannerRefreshCalled(String requestId, String placementId, String auctionId, AdState adState, EventMaps tags);

    /**
     * reportWaterfallLoadedDepth repeats the total depth next to a loaded depth for the same
     * waterfall id.
     */
    void reportWaterfallTotalDepth(String requestId, String placementId, String auctionId, String waterfallId, int totalDepth);

    void reportWaterfallLoadedDepth(String requestId, String placementId, String auctionId, String waterfallId, int totalDepth, int loadedDepth);

    void reportBannerCreated(String requestId, AdEventDetails eventDetails, String placementId, EventMaps tags);

    /**
     * Takes two load counts, total and unloaded, along with the event details and tags.
     */
    void reportAdUnitLoad(String requestId, AdEventDetails eventDetails, String placementId, int totalLoadCount, int unloadedLoadCount, EventMaps tags);

    /**
     * reportLoadFailed uses LoadError for the ad unit as a whole, while reportAdapterLoadFailed
     * uses AdapterError for one network and adds the load waterfall id and a message.
     */
    void reportLoadFailed(String requestId, AdEventDetails eventDetails, String placementId, String auctionId, LoadError errorType, long elapsedMs, EventMaps tags);

    void reportAdapterLoadFailed(String requestId, String placementId, AdEventDetails eventDetails, String loadWaterfallId, String auctionId, AdNetwork adNetwork, AdapterError errorType, String message, long elapsedMs, EventMaps tags);

    /**
     * Header bidding outcomes carry the network's InitializationState; failure adds an
     * AdapterSdkError and a message.
     */
    void reportHeaderBiddingSuccess(String requestId, String placementId, AdNetwork adNetwork, long elapsedMs, InitializationState state);

    void reportHeaderBiddingFailure(String requestId, String placementId, AdNetwork adNetwork, InitializationState state, AdapterSdkError errorType, String message, long elapsedMs);

    void reportAdLoaded(String requestId, AdEventDetails eventDetails, String placementId, String auctionId, AdNetwork adNetwork, String loadWaterfallId, Enums.UsageType usageType, long elapsedMs, EventMaps tags);

    void reportClick(String requestId, String placementId, String auctionId, AdNetwork adNetwork, Enums.UsageType usageType, String loadWaterfallId, EventMaps tags);

    /**
     * The reward amount is passed as a string, like the reward type, and neither is parsed here.
     */
    void reportUserRewarded(String requestId, String placementId, String auctionId, AdNetwork adNetwork, String rewardType, String rewardAmount);

    void reportShow(String requestId, AdEventDetails eventDetails, String placementId, String auctionId, AdNetwork adNetwork, Enums.UsageType usageType, long elapsedMs);

    /**
     * Show failures split the same way as load failures: AdUnitShowError for the unit and
     * AdapterShowError for a single network.
     */
    void reportShowFailed(String requestId, AdEventDetails eventDetails, String placementId, String auctionId, String loadWaterfallId, AdNetwork adNetwork, Enums.UsageType usageType, AdUnitShowError errorType, String message);

    void reportAdapterShowFailed(String requestId, AdEventDetails eventDetails, String placementId, String auctionId, String loadWaterfallId, AdNetwork adNetwork, Enums.UsageType usageType, AdapterShowError errorType, String message);

    void reportBannerAdapterDestroyed(String requestId, String placementId, String auctionId, String loadWaterfallId, Enums.UsageType usageType, AdNetwork adNetwork, AdState adState, EventMaps tags);

    /**
     * Each instance starts with two new, empty maps. The fields are final but the maps can still
     * change, so callers fill them in place before passing the tags on.
     */
    final class EventMaps {
        public final HashMap eventParams = new HashMap<>();
        public final HashMap eventCounts = new HashMap<>();
    }
}
