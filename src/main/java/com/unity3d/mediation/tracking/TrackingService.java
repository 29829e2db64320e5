/*
 * Builds tracking events for SDK initialization, ad-unit, line-item and waterfall activity as
 * protobuf messages and hands each one to the retry executor for delivery to the tracking
 * endpoint. The ClientEventLogger methods each fix an action enum and delegate to one of four send
 * methods. Those methods stamp the shared fields (platform, random id, timestamp, session id, SDK
 * version, optional installation id), then wrap the builder in an event-specific sender. Each
 * send's callback closes the response and, on an exception or an unsuccessful reply, reports the
 * failure to the TrackingReporter through the two static helpers. The endpoint base comes from the
 * settings' TRACKING entry and is read again on every send.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.MediationSession;
import com.unity3d.mediation.EndpointConfig;
import com.unity3d.mediation.LifecyclePhases;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.retrymanager.RetryExecutor;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.v2.proto.AdUnitAction;
import com.unity3d.mediation.tracking.v2.proto.InitializationAction;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.Platform;
import com.unity3d.mediation.tracking.v2.proto.UsageType;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;
import com.unity3d.mediation.utilities.MediationLogger;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.UUID;

import okhttp3.Response;

///  Implementation of the tracking service
public final class TrackingService implements ClientEventLogger
{
    /**
     * Read only by getBaseUrl, which casts it to EndpointConfig, so the object passed in must be
     * one or every send throws ClassCastException.
     */
    public final LifecyclePhases settings;
    public final MediationSession session;
    public final TrackingClient trackingClient;
    /**
     * Receives every delivery failure, both HTTP errors and exceptions, through resendOnResponse
     * and resendOnError.
     */
    public final TrackingReporter eventSender;
    public final DeviceInfo deviceInfo;
    /**
     * Cast to RetryExecutor at each send, so the instance supplied must also implement that type.
     */
    public final RetryManager retryManager;

    /**
     * No argument is checked here. A null settings, session, deviceInfo or retryManager shows up
     * as a NullPointerException on the first send instead.
     */
    public TrackingService(LifecyclePhases settings,
                    MediationSession session,
                    TrackingClient eventQueue,
                    TrackingReporter eventSender,
                    DeviceInfo deviceInfo,
                    RetryManager retryManager) {
        this.settings = settings;
        this.session = session;
        this.trackingClient = eventQueue;
        this.eventSender = eventSender;
        this.deviceInfo = deviceInfo;
        this.retryManager = retryManager;
    }

    /// Log an initialization event
    /// @param appId which appId initialization is being tracked for
    /// @param event Type of event
    /// @param installationId current value of the InstallationId
    public final void sendInitializationEvent(String appId, InitializationAction event, String installationId) {
        // The base is looked up per call, so a changed endpoint applies from the next event on.
        // With no TRACKING endpoint the URL is just "/api/v1/initializationevent".
        String url = getBaseUrl() + "/api/v1/initializationevent";
        TrackingEvents.InitializationEvent.Builder builder = TrackingEvents.InitializationEvent.newBuilder();
        builder.setAppId(appId);
        builder.setPlatform(Platform.PLATFORM_ANDROID);
        builder.setAction(event);
        // Each call gets a fresh random id and the current timestamp, so two calls with identical
        // arguments still produce distinct event records.
        builder.setId(UUID.randomUUID().toString());
        builder.setTimestamp(SdkHelpers.now());
        builder.setSessionId((String) session.sessionId);
        builder.setSdkVersion(deviceInfo.getSdkVersion());
        // Generated protobuf setters throw NullPointerException on null, so a missing installation
        // id leaves the field unset. The other string arguments have no such guard and must be
        // non-null.
        if (installationId != null)
        {
            builder.setInstallationId(installationId);
        }

        InitializationEventSender initializationEventSender = new InitializationEventSender(this, builder, url);
        RetryExecutor sender = (RetryExecutor) this.retryManager;
        // The label joins the action name and the URL. For example, INITIALIZE_FAILED gives
        // "INITIALIZATION_ACTION_INITIALIZE_FAILED - " followed by the full URL. The callback
        // below runs when delivery finishes.
        sender.execute(initializationEventSender, event.name() + " - " + url, new TrackingClient.ResponseCallback()
        {
            @Override
            public void onFailure(Exception exception) {
                MediationLogger.error("Failed to send App Tracking Event with appId: " + appId + ", eventType: " + event.name());
                // An initialization event has no ad unit or load call, so the two class constants
                // fill those positions in the error report. The report carries the exception text
                // and code 0.
                resendOnError(TrackingService.this, appId, AD_UNIT_ID_PLACEHOLDER, LOAD_CALL_ID_PLACEHOLDER, url, exception);
            }

            @Override
            public void onResponse(Response response) {
                MediationLogger.error("App Tracking Event with appId: " + appId + ", eventType: " + event.name());
                // OkHttp's isSuccessful is true only for codes 200 to 299. So a 500 reply is
                // reported with its message and code, while a 204 is not reported.
                if (!response.isSuccessful()) {
                    resendOnResponse(TrackingService.this, appId, AD_UNIT_ID_PLACEHOLDER, LOAD_CALL_ID_PLACEHOLDER, url, response);
                }

                // Runs whether or not the reply succeeded, so the OkHttp body and its connection
                // are released in both cases. The error report reads only the status line, which
                // is kept after close.
                response.close();
            }
        }, 1);
    }

    /**
     * Both are sent in the ad-unit and load-call positions of error reports from
     * sendInitializationEvent. LOAD_CALL_ID_PLACEHOLDER is also sent in the load-call position of
     * reports from sendAdUnitEvent.
     */
    private final static String AD_UNIT_ID_PLACEHOLDER = "00000000-0000-0000-0000-000000000000";
    private final static String LOAD_CALL_ID_PLACEHOLDER = "00000000-0000-0000-0000-000000000000";

    /// Log an AdUnit event
    /// @param appId for which appId adUnit is being tracked for
    /// @param adUnitId for which adUnitId is being tracked for
    /// @param event type being tracked
    /// @param loadCallId unique identifier for the load call
    /// @param installationId current value of the InstallationId
    public final void sendAdUnitEvent(String appId, String adUnitId, AdUnitAction event, String loadCallId, String installationId) {
        String url = getBaseUrl() + "/api/v1/adunitevent";
        TrackingEvents.AdUnitEvent.Builder builder = TrackingEvents.AdUnitEvent.newBuilder();
        builder.setAppId(appId);
        builder.setPlatform(Platform.PLATFORM_ANDROID);
        builder.setAdUnitId(adUnitId);
        builder.setAction(event);
        builder.setId(UUID.randomUUID().toString());
        builder.setTimestamp(SdkHelpers.now());
        builder.setSessionId((String) session.sessionId);
        builder.setSdkVersion(deviceInfo.getSdkVersion());
        // The loadCallId goes into the event itself. The error report below uses the event's
        // adUnitId but the constant in the load-call position.
        builder.setLoadCallId(loadCallId);
        if (installationId != null)
        {
            builder.setInstallationId(installationId);
        }
        // The sender receives this service, the still-unbuilt builder and the URL; the retry
        // executor decides when it runs.
        AdUnitEventSender adunitEventSender = new AdUnitEventSender(this, builder, url);

        RetryExecutor sender = (RetryExecutor) this.retryManager;
        sender.execute(adunitEventSender, event.name() + " - " + url, new TrackingClient.ResponseCallback()
        {
            @Override
            public void onFailure(Exception exception) {
                MediationLogger.error("Failed to send Ad Unit Tracking Event with adUnitId: " + adUnitId + ", eventType: " + event.name());
                resendOnError(TrackingService.this, appId, adUnitId, LOAD_CALL_ID_PLACEHOLDER, url, exception);
            }

            @Override
            public void onResponse(Response response)
            {
                MediationLogger.error("Ad Unit Tracking Event with adUnitId: " + adUnitId + ", eventType: " + event.name());
                if (!response.isSuccessful())
                {
                    resendOnResponse(TrackingService.this, appId, adUnitId, LOAD_CALL_ID_PLACEHOLDER, url, response);
                }

                response.close();
            }
        }, 1);
    }


    /// Log an LineItem event
    /// @param lineItemId identifier of the line item being tracked
    /// @param adNetworkId identifier of the network this was tracked for
    /// @param event the type of tracking event
    /// @param info  the waterfall that contains the ad network
    /// @param appId for which Application ID line item is being tracked for
    /// @param adUnitId for which AdUnit ID line item is being tracked for
    /// @param loadCallId unique identifier for the load call
    /// @param usageType how the adapter was called (traditional, header bidding)
    /// @param installationId current value of the installationId
    /// @param waterfallLoadCount the load number for the current waterfall
    public final void sendLineItemEvent(String lineItemId,
                                   String adNetworkId,
                                   LineItemAction event,
                                   WaterfallInfo info,
                                   String appId,
                                   String adUnitId,
                                   String loadCallId,
                                   Enums.UsageType usageType,
                                   String installationId,
                                   int waterfallLoadCount) {
        String url = getBaseUrl() + "/api/v1/lineitemevent";
        // Read once into a local so the builder and both callback log lines use the same value.
        // Anonymous classes can only read effectively final locals.
        String generatedConfigurationResponseInstanceId = info.getInstanceId();
        UsageType uType;
        // ordinal 1 maps to traditional, 2 to header bidding
        switch (usageType.ordinal()) {
            case 1: {
                uType = UsageType.USAGE_TYPE_TRADITIONAL;
                break;
            }
            case 2: {
                uType = UsageType.USAGE_TYPE_HEADER_BIDDER;
                break;
            }
            default: {
                uType = UsageType.USAGE_TYPE_UNKNOWN;
                break;
            }}
        TrackingEvents.LineItemEvent.Builder builder = TrackingEvents.LineItemEvent.newBuilder();
        builder.setPlatform(Platform.PLATFORM_ANDROID);
        builder.setTimestamp(SdkHelpers.now());
        builder.setId(UUID.randomUUID().toString());
        builder.setSessionId((String) session.sessionId);
        builder.setAppId(appId);
        builder.setAdUnitId(adUnitId);
        builder.setLineItemId(lineItemId);
        builder.setAdNetworkId(adNetworkId);
        builder.setAction(event);

        // Config version, instance id, waterfall id and A/B variant all come from the one
        // WaterfallInfo. That ties each line-item event to the waterfall configuration it belongs
        // to; sendWaterfallEvent sets the same four fields.
        builder.setConfigVersion(info.getMedConfigId2());
        builder.setConfigurationResponseInstanceId(generatedConfigurationResponseInstanceId);
        builder.setWaterfallId(info.getWaterfallId());
        builder.setSdkVersion(deviceInfo.getSdkVersion());

        builder.setLoadCallId(loadCallId);
        builder.setUsageType(uType);
        builder.setAbVariantId(info.getAbVariantId());
        // Sent as given with no range check. logRewardCallback always passes 1 here.
        builder.setWaterfallLoadCount(waterfallLoadCount);
        if (installationId != null)
        {
            builder.setInstallationId(installationId);
        }

        LineItemEventSender lineItemEventSender = new LineItemEventSender(this, builder, url);
        RetryExecutor sender = (RetryExecutor) this.retryManager;
        sender.execute(lineItemEventSender, event.name() + " - " + url, new TrackingClient.ResponseCallback()
        {
            @Override
            public void onFailure(Exception exception) {
                // The reply itself is not available here, only the exception. The log names the
                // instance id, ad unit, network and action so the failed event can be found.
                MediationLogger.error("Failed to send Line Item Tracking Event: " + generatedConfigurationResponseInstanceId +
                        " adUnitId: " + adUnitId +
                        " adNetworkId: " + adNetworkId +
                        " eventType: " + event.name());
                // For line-item and waterfall failures, the waterfall's instance id fills the
                // load-call position of the report, not the loadCallId argument.
                resendOnError(TrackingService.this, appId, adUnitId, info.getInstanceId(), url, exception);
            }

            @Override
            public void onResponse(Response response)
            {
                MediationLogger.error("Line Item Tracking Event: " + generatedConfigurationResponseInstanceId +
                        " adUnitId: " + adUnitId +
                        " adNetworkId: " + adNetworkId +
                        " eventType: " + event.name());
                if (!response.isSuccessful())
                {
                    resendOnResponse(TrackingService.this, appId, adUnitId, info.getInstanceId(), url, response);
                }

                response.close();
            }
        }, 1);
    }

    /// Log an Waterfall event
    /// @param event the waterfall tracking event
    /// @param info the waterfall being tracked
    /// @param appId for which Application ID waterfall is being tracked for
    /// @param adUnitId for which AdUnit ID waterfall is being tracked for
    /// @param loadCallId unique identifier for the load call
    /// @param installationId current value of the installationId
    /// @param waterfallLoadCount the load number for the current waterfall
    public final void sendWaterfallEvent(WaterfallAction event, WaterfallInfo info, String appId, String adUnitId,
                                    String loadCallId, String installationId, int waterfallLoadCount) {
        // Follows the same steps as sendLineItemEvent, but without line-item id, network id or
        // usage type. The event describes the whole waterfall rather than one entry in it.
        String url = getBaseUrl() + "/api/v1/waterfallevent";
        // Captured as a local for the same reason as in sendLineItemEvent: the anonymous callback
        // below reads it.
        String generatedConfigurationResponseInstanceId = info.getInstanceId();
        TrackingEvents.WaterfallEvent.Builder builder = TrackingEvents.WaterfallEvent.newBuilder();
        builder.setPlatform(Platform.PLATFORM_ANDROID);
        builder.setTimestamp(SdkHelpers.now());
        builder.setId(UUID.randomUUID().toString());
        builder.setSessionId((String) session.sessionId);
        builder.setAppId(appId);
        builder.setAdUnitId(adUnitId);
        builder.setAction(event);

        builder.setConfigVersion(info.getMedConfigId2());
        builder.setConfigurationResponseInstanceId(generatedConfigurationResponseInstanceId);
        builder.setWaterfallId(info.getWaterfallId());
        builder.setSdkVersion(deviceInfo.getSdkVersion());

        builder.setLoadCallId(loadCallId);
        builder.setAbVariantId(info.getAbVariantId());
        // Passed through unchanged from the caller; logWaterfallRequested and
        // logWaterfallRequestFailed forward whatever count they receive.
        builder.setWaterfallLoadCount(waterfallLoadCount);
        if (installationId != null)
        {
            builder.setInstallationId(installationId);
        }

        WaterfallEventSender waterfallEventSender = new WaterfallEventSender(this, builder, url);
        RetryExecutor sender = (RetryExecutor) this.retryManager;
        sender.execute(waterfallEventSender, event.name() + " - " + url, new TrackingClient.ResponseCallback()
        {
            @Override
            public void onFailure(Exception exception) {
                MediationLogger.error("Failed to send Waterfall Tracking Event: " + generatedConfigurationResponseInstanceId +
                        " adUnitId: " + adUnitId +
                        " eventType: " + event.name());
                resendOnError(TrackingService.this, appId, adUnitId, info.getInstanceId(), url, exception);
            }

            @Override
            public void onResponse(Response response)
            {
                MediationLogger.error("Waterfall Tracking Event: " + generatedConfigurationResponseInstanceId +
                        " adUnitId: " + adUnitId +
                        " eventType: " + event.name());
                if (!response.isSuccessful())
                {
                    resendOnResponse(TrackingService.this, appId, adUnitId, info.getInstanceId(), url, response);
                }

                response.close();
            }
        }, 1);
    }

    /**
     * Forwards the reply's status message and HTTP code, with the identifiers and URL, to
     * reportTrackingServiceHttpError. The calling callback closes the response afterwards.
     */
    public static void resendOnResponse(TrackingService service, String appId, String adUnitId, String loadCallId, String url, Response response) {
        service.eventSender.reportTrackingServiceHttpError(appId, adUnitId, loadCallId, url, response.message(), response.code());
    }

    /**
     * Has no HTTP status to report, so it passes exception.toString() (class name plus message) as
     * the message and 0 as the code.
     */
    public static void resendOnError(TrackingService service, String appId, String adUnitId, String loadCallId, String url, Exception exception) {
        service.eventSender.reportTrackingServiceHttpError(appId, adUnitId, loadCallId, url,
                exception.toString(), 0);
    }

    /**
     * A null network maps to "UNKNOWN"; otherwise the enum constant's name is used. Either way the
     * line-item event's adNetworkId is never null, which its protobuf setter requires.
     */
    public static String adapterName(AdNetwork adNetwork)
    {
        if (adNetwork == null)
        {
            return "UNKNOWN";
        }
        else
        {
            return adNetwork.name();
        }
    }

    /**
     * The ad-unit log methods differ only in the AdUnitAction passed to sendAdUnitEvent: load
     * called, configuration requested, request success, request failed, or show called.
     */
    @Override
    public final void logLoadCalled(String appId, String adUnitId, String loadCallId, String installationId)
    {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_LOAD_CALLED, loadCallId, installationId);
    }

    @Override
    public final void logConfigurationRequested(String appId, String adUnitId, String loadCallId, String installationId)
    {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUESTED, loadCallId, installationId);
    }

    /**
     * The three initialization log methods pass INITIALIZE_CALLED, INITIALIZE_SUCCESS or
     * INITIALIZE_FAILED to sendInitializationEvent with the same appId and installation id.
     */
    @Override
    public final void logInitializeCalled(String appId, String installationId)
    {
        sendInitializationEvent(appId, InitializationAction.INITIALIZATION_ACTION_INITIALIZE_CALLED, installationId);
    }

    @Override
    public final void logInitializeSuccess(String appId, String installationId)
    {
        sendInitializationEvent(appId, InitializationAction.INITIALIZATION_ACTION_INITIALIZE_SUCCESS, installationId);
    }

    @Override
    public final void logInitializeFailed(String appId, String installationId)
    {
        sendInitializationEvent(appId, InitializationAction.INITIALIZATION_ACTION_INITIALIZE_FAILED, installationId);
    }

    @Override
    public final void logConfigurationRequestSuccess(String appId, String adUnitId, String loadCallId, String installationId)
    {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS, loadCallId, installationId);
    }

    @Override
    public final void logConfigurationRequestFailed(String appId, String adUnitId, String loadCallId, String installationId)
    {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED, loadCallId, installationId);
    }

    @Override
    public final void logShowCalled(String appId, String adUnitId, String loadCallId, String installationId)
    {
        sendAdUnitEvent(appId, adUnitId, AdUnitAction.AD_UNIT_ACTION_SHOW_CALLED, loadCallId, installationId);
    }

    /**
     * Each line-item log method converts adNetwork through adapterName before sending, so a null
     * network is reported as "UNKNOWN" rather than failing. Otherwise the arguments pass through
     * unchanged.
     */
    @Override
    public final void logAdRequested(String lineItemId, AdNetwork adNetwork, WaterfallInfo info,
            String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount)
    {
        sendLineItemEvent(lineItemId, adapterName(adNetwork), LineItemAction.LINE_ITEM_ACTION_AD_REQUESTED, info, appId,
                adUnitId, loadCallId, usageType, installationId, waterfallLoadCount);
    }

    @Override
    public final void logAdClick(String lineItemId, AdNetwork adNetwork, WaterfallInfo info,
            String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount)
    {
        sendLineItemEvent(lineItemId, adapterName(adNetwork), LineItemAction.LINE_ITEM_ACTION_CLICK, info, appId,
                adUnitId, loadCallId, usageType, installationId, waterfallLoadCount);
    }

    @Override
    public final void logAdCompleted(String lineItemId, AdNetwork adNetwork, WaterfallInfo info,
            String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount)
    {
        sendLineItemEvent(lineItemId, adapterName(adNetwork), LineItemAction.LINE_ITEM_ACTION_COMPLETE, info,
                appId, adUnitId, loadCallId, usageType, installationId, waterfallLoadCount);
    }

    @Override
    public final void logAdRequestFailed(String lineItemId, AdNetwork adNetwork, WaterfallInfo info,
            String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount)
    {
        sendLineItemEvent(lineItemId, adapterName(adNetwork), LineItemAction.LINE_ITEM_ACTION_AD_REQUEST_FAILED,
                info, appId, adUnitId, loadCallId, usageType, installationId, waterfallLoadCount);
    }

    @Override
    public final void logAdReceived(String lineItemId, AdNetwork adNetwork, WaterfallInfo info,
            String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount)
    {
        sendLineItemEvent(lineItemId, adapterName(adNetwork), LineItemAction.LINE_ITEM_ACTION_AD_RECEIVED, info,
                appId, adUnitId, loadCallId, usageType, installationId, waterfallLoadCount);
    }

    @Override
    public final void logAdShown(String lineItemId, AdNetwork adNetwork, WaterfallInfo info,
            String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount)
    {
        sendLineItemEvent(lineItemId, adapterName(adNetwork), LineItemAction.LINE_ITEM_ACTION_AD_SHOWN, info,
                appId, adUnitId, loadCallId, usageType, installationId, waterfallLoadCount);
    }

    @Override
    public final void logAdImpression(String lineItemId, AdNetwork adNetwork, WaterfallInfo info,
            String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId, int waterfallLoadCount)
    {
        sendLineItemEvent(lineItemId, adapterName(adNetwork), LineItemAction.LINE_ITEM_ACTION_IMPRESSION, info,
                appId, adUnitId, loadCallId, usageType, installationId, waterfallLoadCount);
    }

    @Override
    public final void logRewardCallback(String lineItemId, AdNetwork adNetwork, WaterfallInfo info,
            String appId, String adUnitId, String loadCallId, Enums.UsageType usageType, String installationId)
    {
        // No load count is passed in here, so 1 is sent
        sendLineItemEvent(lineItemId, adapterName(adNetwork), LineItemAction.LINE_ITEM_ACTION_REWARD_CALLBACK,
                info, appId, adUnitId, loadCallId, usageType, installationId, 1);
    }

    /**
     * The waterfall log methods pass AD_REQUESTED or AD_REQUEST_FAILED to sendWaterfallEvent and
     * forward the caller's load count.
     */
    @Override
    public final void logWaterfallRequested(WaterfallInfo info, String appId, String adUnitId, String loadCallId,
                            String installationId, int waterfallLoadCount)
    {
        sendWaterfallEvent(WaterfallAction.WATERFALL_ACTION_AD_REQUESTED, info, appId, adUnitId, loadCallId, installationId,
                waterfallLoadCount);
    }

    @Override
    public final void logWaterfallRequestFailed(WaterfallInfo info, String appId, String adUnitId, String loadCallId,
                                  String installationId, int waterfallLoadCount)
    {
        sendWaterfallEvent(WaterfallAction.WATERFALL_ACTION_AD_REQUEST_FAILED, info, appId, adUnitId, loadCallId, installationId,
                waterfallLoadCount);
    }

    /**
     * Looks up the TRACKING phase in the endpoint map on every call. A missing entry yields "", so
     * the send methods then build a relative path such as "/api/v1/adunitevent". The value is
     * prefixed as is, so a trailing slash in it gives a double slash before "api".
     */
    public final String getBaseUrl()
    {
        // Both casts throw ClassCastException if settings is not an EndpointConfig or the stored
        // endpoint is not a String.
        String url = (String) ((EndpointConfig) settings).endpoints.get(LifecyclePhases.Phase.TRACKING);
        return url == null ? "" : url;
    }
}
