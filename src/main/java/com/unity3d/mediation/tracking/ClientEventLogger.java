package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/**
 * Logs client-side ad lifecycle events against an ad unit and waterfall. The attempt counts let
 * repeated requests for the same ad be told apart.
 */
public interface ClientEventLogger {
    void logAdLoadRequest(String geoId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String adTypeStr, String adUnitId, String linkedPlacementName, Enums.UsageType usageType, String auctionId, int attemptCount);
    void logAdFillEvent(String adUnitId, String sessionId, String medConfigId, String geoId);
    void logAdFailure(String adUnitId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String adTypeStr, String adUnitId2, String linkedPlacementName, Enums.UsageType usageType, String auctionId);
    void logAdShowRequest(String geoId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String adTypeStr, String adUnitId, String linkedPlacementName, Enums.UsageType usageType, String auctionId, int attemptCount);
    void logAdImpression(String adUnitId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String adTypeStr, String adUnitId2, String linkedPlacementName, Enums.UsageType usageType, String auctionId, int attemptCount);
    void logAdDiscard(String adUnitId, String sessionId, String medConfigId, String abVariantId);
    void logAdClosed(String adUnitId, String sessionId, String medConfigId, String abVariantId);
    void logAdReady(String geoId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String adTypeStr, String adUnitId, String linkedPlacementName, Enums.UsageType usageType, String auctionId, int attemptCount);
    /**
     * Stores a session value that later log calls may attach to their events.
     */
    void setSessionValue(String medConfigId, String sessionId);
    void logAdClick(String adUnitId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String adTypeStr, String adUnitId2, String linkedPlacementName, Enums.UsageType usageType, String auctionId, int attemptCount);
    void logSessionDetails(String geoId, String sessionId, String adUnitId, String medConfigId);
    void logAdRequestFailed(String geoId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String adTypeStr, String adUnitId, String linkedPlacementName, Enums.UsageType usageType, String auctionId, int attemptCount);
    void logWaterfallEvent(WaterfallInfo waterfallInfo, String adSourceName, String adUnitId, String sessionId, String eventName, int scale);
    void logAdReward(String geoId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String adTypeStr, String adUnitId, String linkedPlacementName, Enums.UsageType usageType, String auctionId, int attemptCount);

    /**
     * Sets or clears a per-user value keyed by index and source name.
     */
    void setUserValue(String index, String sourceName);
    void clearUserValue(String index, String sourceName);

    void logInitEvent(String geoId, String adUnitId, String sessionId, String medConfigId);

    void logBidEvent(WaterfallInfo waterfallInfo, String adSourceName, String adUnitId, String sessionId, String eventName, int step);
}
