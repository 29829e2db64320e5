/*
 * Declares the client event log calls across the SDK's life: initialization, load and show calls,
 * configuration requests, waterfall requests, and per line item ad events from request through
 * receipt, impression, click, show, completion and reward.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

public interface ClientEventLogger {
    /**
     * Line item events carry the line item id, ad network, waterfall info and usage type, along
     * with app, ad unit, load call and installation ids. All of them but logRewardCallback also
     * take the waterfall load count.
     */
    void logAdReceived(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount);
    /**
     * Configuration events, like logShowCalled and logLoadCalled, carry only the app, ad unit,
     * load call and installation ids, with no waterfall or network detail.
     */
    void logConfigurationRequestFailed(String appId, String adUnitId, String loadCallId, String installationId);
    void logRewardCallback(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId);
    void logAdImpression(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount);
    void logAdRequested(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount);
    void logConfigurationRequestSuccess(String appId, String adUnitId, String loadCallId, String installationId);
    void logShowCalled(String appId, String adUnitId, String loadCallId, String installationId);
    void logAdRequestFailed(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount);
    /**
     * Initialization was called; logInitializeSuccess and logInitializeFailed report its end.
     */
    void logInitializeCalled(String appId, String installationId);
    void logAdClick(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount);
    void logConfigurationRequested(String appId, String adUnitId, String loadCallId, String installationId);
    void logAdShown(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount);
    /**
     * Waterfall events take waterfall info and the load count but no line item, ad network or
     * usage type.
     */
    void logWaterfallRequestFailed(WaterfallInfo waterfallInfo, String appId, String adUnitId, String loadCallId, String installationId, int waterfallLoadCount);
    void logAdCompleted(String lineItemId, AdNetwork adNetwork, WaterfallInfo waterfallInfo, String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount);

    /**
     * The two outcomes of initialization take only the app and installation ids, the same as the
     * call that starts it.
     */
    void logInitializeSuccess(String appId, String installationId);
    void logInitializeFailed(String appId, String installationId);

    void logLoadCalled(String appId, String adUnitId, String loadCallId, String installationId);

    /**
     * Pairs with logWaterfallRequestFailed and takes the same arguments.
     */
    void logWaterfallRequested(WaterfallInfo waterfallInfo, String appId, String adUnitId, String loadCallId, String installationId, int waterfallLoadCount);
}
