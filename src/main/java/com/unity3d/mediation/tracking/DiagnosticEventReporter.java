/*
 * Turns SDK, adapter and ad-unit lifecycle reports into protobuf diagnostic events and posts them
 * to the diagnostics endpoint. Each report method builds a string-tag map and an int-tag map from
 * its arguments, from the shared helpers for ad network, screen and adapter parameters, and from
 * optional caller EventMaps. Where the event depends on ad format, it picks a DiagnosticEvent type
 * from the format, then hands everything to sendDiagnosticEvent. sendDiagnosticEvent adds device,
 * session, identity, a timestamp and a random event id, drops string tags with no value,
 * serializes the event and posts it asynchronously. The instance shares two pieces of state across
 * calls: the enabled flag, which gates sending, and the list of adapter-not-found keys, which
 * makes sure each such report is sent at most once.
 */
package com.unity3d.mediation.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.MediationSession;
import com.unity3d.mediation.GameInfo;
import com.unity3d.mediation.AdState;
import com.unity3d.mediation.EndpointConfig;
import com.unity3d.mediation.LifecyclePhases;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.errors.AdUnitShowError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitError;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.mediationadapter.errors.AdapterSdkError;
import com.unity3d.mediation.tracking.v2.proto.AdEventDetails;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvent;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents;
import com.unity3d.mediation.tracking.v2.proto.Platform;
import com.unity3d.mediation.utilities.MediationLogger;
import com.unity3d.mediation.utilities.ScreenOrientation;
import com.unity3d.mediation.utilities.SdkHelpers;
import com.unity3d.mediation.utilities.StringHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Each report method either ends in sendDiagnosticEvent or returns without sending, so the enable
 * check, transport and tag filtering all happen in one place; only reportAdapterNotFound takes the
 * instance lock.
 */
public final class DiagnosticEventReporter implements TrackingReporter {
    /**
     * Written into every event that sendDiagnosticEvent builds.
     */
    public final Platform platform = Platform.PLATFORM_ANDROID;
    public final DeviceInfo deviceInfo;
    public final LifecyclePhases configProvider;
    public final TrackingClient client;
    public final GameInfo sessionProvider;
    public final MediationSession identityProvider;
    /**
     * Holds the keys of adapter-not-found reports already handled, each key being the interface
     * simple name joined directly to the network name. It is only ever added to and is checked
     * under the instance lock.
     */
    public final ArrayList<String> reportedAdapterKeys = new ArrayList<>();
    /**
     * Read only at the start of sendDiagnosticEvent, so report methods still build their tag maps
     * while it is false; only the send is skipped. It starts true, so events flow until
     * setTrackingEnabled(false) is called.
     */
    public boolean enabled = true;

    /**
     * configProvider and client are later cast to EndpointConfig and OkHttpTrackingClient inside
     * sendDiagnosticEvent's try block, so other implementations make every send fail with a logged
     * exception. sessionState is kept as sessionProvider and read for the game id on each send.
     */
    public DiagnosticEventReporter(@NonNull LifecyclePhases configProvider, @NonNull GameInfo sessionState, @NonNull TrackingClient client, @NonNull MediationSession identityProvider, @NonNull DeviceInfo deviceInfo) {
        this.client = client;
        this.configProvider = configProvider;
        this.sessionProvider = sessionState;
        this.identityProvider = identityProvider;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final void setTrackingEnabled(boolean enable) {
        // Takes effect at the next sendDiagnosticEvent call; events already handed to the client
        // are not affected.
        enabled = enable;
    }

    @Override
    public final void reportTrackingServiceHttpError(@NonNull String requestId, String placementId, String auctionId, String url, String message, int statusCode) {
        // url and message may be null here; such entries stay in the map until sendDiagnosticEvent
        // strips null and empty values, so an event with no message carries only URL.
        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("URL", url);
        stringTags.put("ERROR_MESSAGE", message);

        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("STATUS_CODE", statusCode);

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR, placementId, auctionId, stringTags, intTags);
    }

    @Override
    public final void reportInitFailed(@NonNull String requestId, @Nullable String message) {
        Map<String, String> stringTags = new HashMap<>();
        if (message != null) {
            stringTags.put("ERROR_MESSAGE", message);
        }

        // The placement id is a fixed constant string, the same one the SDK-init and adapter-init
        // events use, so these events never carry a caller placement.
        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_FAILED_TO_INITIALIZE_SDK, "00000000-0000-0000-0000-000000000000", null, stringTags, null);
    }

    @Override
    public final void reportInitCalled(@NonNull String requestId) {
        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_MEDIATION_INIT_CALLED, "00000000-0000-0000-0000-000000000000", null, null, null);
    }

    @Override
    public final void reportInstantiationHttpError(@NonNull String requestId, String placementId, String url, int statusCode) {
        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("STATUS_CODE", statusCode);

        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("URL", url);

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR, placementId, null, stringTags, intTags);
    }

    @Override
    public final void reportProtoParseFailure(@NonNull String requestId, String placementId) {
        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE, placementId, null, null, null);
    }

    @Override
    public final void reportAdapterInitFailed(@NonNull String requestId, AdNetwork adNetwork, @Nullable Map<String, String> eventParams, long elapsedMs, @Nullable String message, AdapterInitError errorType) {
        Map<String, String> stringTags = new HashMap<>();
        // errorType.toString() is called directly, so errorType must be non-null, unlike the
        // ERROR_TYPE tags elsewhere that are built by string concatenation.
        stringTags.put("ADAPTER_INITIALIZATION_ERROR", errorType.toString());
        addAdNetworkTags(stringTags, adNetwork);
        // Adapter parameters go in after the network tags, so a parameter key equal to a network
        // tag key would replace that tag.
        if (eventParams != null) {
            addAdapterParameters(stringTags, eventParams);
        }
        if (message != null) {
            stringTags.put("ERROR_MESSAGE", message);
        }

        Map<String, Integer> intTags = new HashMap<>();
        // elapsedMs is narrowed to int as given, with no elapsedSince call. Values above
        // Integer.MAX_VALUE wrap, so 2147483648 becomes -2147483648.
        intTags.put("SDK_INIT_TIME_MS", (int) elapsedMs);

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_ADAPTER_INIT_FAILED, "00000000-0000-0000-0000-000000000000", null, stringTags, intTags);
    }

    @Override
    public final synchronized void reportAdapterNotFound(@NonNull String requestId, @NonNull Class<?> adapterInterface, String placementId, String auctionId, @NonNull AdNetwork adNetwork) {
        // The key is the interface simple name followed directly by the network's enum name. For
        // example, an interface named Banner and a network named ALPHA give BannerALPHA.
        String key = adapterInterface.getSimpleName() + adNetwork.name();
        // Deduplication happens before sendDiagnosticEvent checks enabled, so a key recorded while
        // tracking is disabled is never reported after tracking is re-enabled. The method is
        // synchronized so that the contains check and the add stay atomic across threads.
        if (reportedAdapterKeys.contains(key)) {
            return;
        }
        reportedAdapterKeys.add(key);

        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("ADAPTER_INTERFACE", adapterInterface.getSimpleName());
        addAdNetworkTags(stringTags, adNetwork);

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_FAILED_TO_FIND_ADAPTER, placementId, auctionId, stringTags, null);
    }

    @Override
    public final void reportAdapterInitSuccess(@NonNull String requestId, AdNetwork adNetwork, @Nullable Map<String, String> eventParams, long elapsedMs) {
        Map<String, String> stringTags = new HashMap<>();
        addAdNetworkTags(stringTags, adNetwork);
        if (eventParams != null) {
            addAdapterParameters(stringTags, eventParams);
        }

        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("SDK_INIT_TIME_MS", (int) elapsedMs);

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_ADAPTER_INIT_SUCCESS, "00000000-0000-0000-0000-000000000000", null, stringTags, intTags);
    }

    @Override
    public final void reportAdapterInitCalled(@NonNull String requestId, AdNetwork adNetwork, Map<String, String> eventParams, @Nullable Enums.UsageType usageType) {
        Map<String, String> stringTags = new HashMap<>();
        addAdNetworkTags(stringTags, adNetwork);
        // The tag is written only when usageType is present; reportBannerAdAttach instead writes
        // USAGE_TYPE_UNKNOWN for a null usageType.
        if (usageType != null) {
            stringTags.put("USAGE_TYPE", usageTypeName(usageType));
        }
        // eventParams is iterated without a null check here, unlike in the other adapter-init
        // reporters, so callers must pass a map.
        addAdapterParameters(stringTags, eventParams);

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_ADAPTER_INIT_CALLED, "00000000-0000-0000-0000-000000000000", null, stringTags, null);
    }

    @Override
    public final void reportBannerAdAttach(@NonNull String requestId, String placementId, @Nullable AdNetwork adNetwork,
                                           @Nullable Enums.UsageType usageType, @NonNull AdState adState,
                                           EventMaps tags) {
        Map<String, String> stringTags = new HashMap<>();
        Map<String, Integer> intTags = new HashMap<>();
        // Screen and network tags go in before the caller's EventMaps, so caller entries with the
        // same keys override them.
        addScreenTags(stringTags, intTags);
        addAdNetworkTags(stringTags, adNetwork);
        stringTags.put("AD_STATE", adState.name());
        // Without the null guard, usageTypeName would throw when it switches on null.
        stringTags.put("USAGE_TYPE", usageType == null ? "USAGE_TYPE_UNKNOWN" : usageTypeName(usageType));
        if (tags != null) {
            stringTags.putAll(tags.eventParams);
            intTags.putAll(tags.eventCounts);
        }

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_BANNER_ADUNIT_ATTACHED_TO_VIEW_HIERARCHY, placementId, null, stringTags, intTags);
    }

    @Override
    public final void reportBannerAdDetach(@NonNull String requestId, String placementId, @Nullable String lineItemId, @Nullable AdNetwork adNetwork,
                                           @Nullable Enums.UsageType usageType, @NonNull AdState adState,
                                           EventMaps tags) {
        Map<String, String> stringTags = new HashMap<>();
        Map<String, Integer> intTags = new HashMap<>();
        addScreenTags(stringTags, intTags);
        addAdNetworkTags(stringTags, adNetwork);
        // The literal string "null" is written on purpose, because sendDiagnosticEvent drops only
        // null or empty values; this keeps the LINE_ITEM_ID tag present on the event.
        stringTags.put("LINE_ITEM_ID", lineItemId == null ? "null" : lineItemId);
        stringTags.put("AD_STATE", adState.name());
        stringTags.put("USAGE_TYPE", usageType == null ? "USAGE_TYPE_UNKNOWN" : usageTypeName(usageType));
        if (tags != null) {
            stringTags.putAll(tags.eventParams);
            intTags.putAll(tags.eventCounts);
        }

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_BANNER_ADUNIT_REMOVED_FROM_VIEW_HIERARCHY, placementId, null, stringTags, intTags);
    }

    @Override
    public final void reportBannerRefreshCalled(@NonNull String requestId, String placementId, String auctionId, @NonNull AdState adState, EventMaps tags) {
        Map<String, String> stringTags = new HashMap<>();
        Map<String, Integer> intTags = new HashMap<>();
        // AD_STATE and the screen tags are set before the caller's EventMaps, so caller entries
        // win on any key clash.
        stringTags.put("AD_STATE", adState.name());
        addScreenTags(stringTags, intTags);
        if (tags != null) {
            stringTags.putAll(tags.eventParams);
            intTags.putAll(tags.eventCounts);
        }

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_BANNER_ADUNIT_REFRESH_CALLED, placementId, auctionId, stringTags, intTags);
    }

    @Override
    public final void reportWaterfallTotalDepth(@NonNull String requestId, String placementId, String auctionId, String waterfallId, int totalDepth) {
        // WATERFALL_TOTAL_LENGTH carries the totalDepth argument; both waterfall reporters use the
        // same key for it.
        Map<String, String> stringTags = StringHelpers.mapOf("WATERFALL_ID", waterfallId);
        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("WATERFALL_TOTAL_LENGTH", totalDepth);

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_WATERFALL_TOTAL_DEPTH, placementId, auctionId, stringTags, intTags);
    }

    @Override
    public final void reportWaterfallLoadedDepth(@NonNull String requestId, String placementId, String auctionId, String waterfallId, int totalDepth, int loadedDepth) {
        Map<String, String> stringTags = StringHelpers.mapOf("WATERFALL_ID", waterfallId);
        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("WATERFALL_TOTAL_LENGTH", totalDepth);
        intTags.put("WATERFALL_LOADED_DEPTH", loadedDepth);

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_WATERFALL_LOADED_DEPTH, placementId, auctionId, stringTags, intTags);
    }

    @Override
    public final void reportBannerCreated(@NonNull String requestId, @NonNull AdEventDetails eventDetails, String placementId, EventMaps tags) {
        Map<String, String> stringTags = new HashMap<>();
        Map<String, Integer> intTags = new HashMap<>();
        // Caller tags are copied before the switch. For banners, addScreenTags runs afterwards and
        // overwrites any caller entries that use the screen keys.
        if (tags != null) {
            stringTags.putAll(tags.eventParams);
            intTags.putAll(tags.eventCounts);
        }

        DiagnosticEvent diagnosticEvents;
        switch (eventDetails) {
            case AD_UNIT_FORMAT_BANNER:
                addScreenTags(stringTags, intTags);
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_BANNER_ADUNIT_CREATED;
                break;
            case AD_UNIT_FORMAT_INTERSTITIAL:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED;
                break;
            case AD_UNIT_FORMAT_REWARDED:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_REWARDED_ADUNIT_CREATED;
                break;
            // Formats other than banner, interstitial and rewarded return here, so the maps built
            // above are discarded and nothing is sent.
            default:
                return;
        }

        sendDiagnosticEvent(requestId, diagnosticEvents, placementId, null, stringTags, intTags);
    }

    @Override
    public final void reportAdUnitLoad(@NonNull String requestId, @NonNull AdEventDetails eventDetails, String placementId, int totalLoadCount, int unloadedLoadCount,
                                       EventMaps tags) {
        Map<String, String> stringTags = new HashMap<>();
        Map<String, Integer> intTags = new HashMap<>();
        // These counts are stored first, so a caller eventCounts entry with the same key replaces
        // them.
        intTags.put("AD_UNIT_ID_TOTAL_LOAD_COUNT", totalLoadCount);
        intTags.put("AD_UNIT_ID_UNLOADED_LOAD_COUNT", unloadedLoadCount);
        if (tags != null) {
            stringTags.putAll(tags.eventParams);
            intTags.putAll(tags.eventCounts);
        }

        DiagnosticEvent diagnosticEvents;
        switch (eventDetails) {
            case AD_UNIT_FORMAT_BANNER:
                addScreenTags(stringTags, intTags);
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_BANNER_ADUNIT_LOAD;
                break;
            case AD_UNIT_FORMAT_INTERSTITIAL:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD;
                break;
            case AD_UNIT_FORMAT_REWARDED:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_REWARDED_ADUNIT_LOAD;
                break;
            default:
                return;
        }

        sendDiagnosticEvent(requestId, diagnosticEvents, placementId, null, stringTags, intTags);
    }

    @Override
    public final void reportLoadFailed(@NonNull String requestId, @NonNull AdEventDetails eventDetails, String placementId, String auctionId, LoadError errorType, long elapsedMs,
                                 EventMaps tags) {
        Map<String, String> stringTags = new HashMap<>();
        // The concatenation uses errorType's toString, so a null errorType yields the tag
        // LOAD_ERROR_null rather than an exception.
        stringTags.put("ERROR_TYPE", "LOAD_ERROR_" + errorType);
        Map<String, Integer> intTags = new HashMap<>();
        // Unlike the init and header-bidding reporters, this passes elapsedMs through
        // SdkHelpers.elapsedSince before narrowing it to int.
        intTags.put("AD_UNIT_FAILED_TO_LOAD_TIME_MS", (int) SdkHelpers.elapsedSince(elapsedMs));
        if (tags != null) {
            stringTags.putAll(tags.eventParams);
            intTags.putAll(tags.eventCounts);
        }

        DiagnosticEvent diagnosticEvents;
        switch (eventDetails) {
            case AD_UNIT_FORMAT_BANNER:
                addScreenTags(stringTags, intTags);
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_BANNER_ADUNIT_LOAD_FAILED;
                break;
            case AD_UNIT_FORMAT_INTERSTITIAL:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED;
                break;
            case AD_UNIT_FORMAT_REWARDED:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED;
                break;
            default:
                return;
        }

        sendDiagnosticEvent(requestId, diagnosticEvents, placementId, auctionId, stringTags, intTags);
    }

    @Override
    public final void reportAdapterLoadFailed(@NonNull String requestId, String placementId, @NonNull AdEventDetails eventDetails, String loadWaterfallId, String auctionId,
                                              AdNetwork adNetwork, AdapterError errorType, String message, long elapsedMs,
                                              EventMaps tags) {
        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("ERROR_TYPE", "ADAPTER_LOAD_ERROR_" + errorType);
        stringTags.put("ERROR_MESSAGE", message);
        // The loadWaterfallId argument is reported under the LINE_ITEM_ID key, as in the loaded,
        // click and show-failed reporters.
        stringTags.put("LINE_ITEM_ID", loadWaterfallId);
        addAdNetworkTags(stringTags, adNetwork);
        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("ADAPTER_FAILED_TO_LOAD_TIME_MS", (int) SdkHelpers.elapsedSince(elapsedMs));
        // Only banners get screen tags, but every format is sent as the same ADAPTER_LOAD_FAILED
        // event type.
        if (eventDetails == AdEventDetails.AD_UNIT_FORMAT_BANNER) {
            addScreenTags(stringTags, intTags);
        }
        if (tags != null) {
            stringTags.putAll(tags.eventParams);
            intTags.putAll(tags.eventCounts);
        }

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_ADAPTER_LOAD_FAILED, placementId, auctionId, stringTags, intTags);
    }

    @Override
    public final void reportHeaderBiddingSuccess(@NonNull String requestId, String placementId, AdNetwork adNetwork, long elapsedMs, InitializationState state) {
        Map<String, String> stringTags = new HashMap<>();
        addAdNetworkTags(stringTags, adNetwork);
        // state.name() requires a non-null state.
        stringTags.put("ADAPTER_INITIALIZATION_STATE", state.name());

        Map<String, Integer> intTags = new HashMap<>();
        // The elapsed value is narrowed directly, so it must already be a duration that fits in an
        // int.
        intTags.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", (int) elapsedMs);

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_GET_HB_TOKEN_SUCCESS, placementId, null, stringTags, intTags);
    }

    @Override
    public final void reportHeaderBiddingFailure(@NonNull String requestId, String placementId, AdNetwork adNetwork, InitializationState state, AdapterSdkError errorType, String message, long elapsedMs) {
        Map<String, String> stringTags = new HashMap<>();
        addAdNetworkTags(stringTags, adNetwork);
        // The HEADER_BIDDING_TOKEN_ERROR_ prefix is what distinguishes this error from load and
        // show errors in the shared ERROR_TYPE tag.
        stringTags.put("ERROR_TYPE", "HEADER_BIDDING_TOKEN_ERROR_" + errorType);
        stringTags.put("ERROR_MESSAGE", message);
        stringTags.put("ADAPTER_INITIALIZATION_STATE", state.name());

        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", (int) elapsedMs);

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_GET_HB_TOKEN_FAILED, placementId, null, stringTags, intTags);
    }

    @Override
    public final void reportAdLoaded(@NonNull String requestId, @NonNull AdEventDetails eventDetails, String placementId, String auctionId, AdNetwork adNetwork,
                                     String loadWaterfallId, Enums.UsageType usageType, long elapsedMs,
                                     EventMaps tags) {
        Map<String, String> stringTags = new HashMap<>();
        // usageTypeName switches on usageType, so a null value throws here; this method does not
        // guard against null.
        stringTags.put("USAGE_TYPE", usageTypeName(usageType));
        stringTags.put("LINE_ITEM_ID", loadWaterfallId);
        addAdNetworkTags(stringTags, adNetwork);
        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("AD_UNIT_LOADED_TIME_MS", (int) SdkHelpers.elapsedSince(elapsedMs));
        if (tags != null) {
            stringTags.putAll(tags.eventParams);
            intTags.putAll(tags.eventCounts);
        }

        // As in the other format switches, banner screen tags are added after the caller's tags
        // and override them.
        DiagnosticEvent diagnosticEvents;
        switch (eventDetails) {
            case AD_UNIT_FORMAT_BANNER:
                addScreenTags(stringTags, intTags);
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_BANNER_ADUNIT_LOADED;
                break;
            case AD_UNIT_FORMAT_INTERSTITIAL:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED;
                break;
            case AD_UNIT_FORMAT_REWARDED:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_REWARDED_ADUNIT_LOADED;
                break;
            default:
                return;
        }

        sendDiagnosticEvent(requestId, diagnosticEvents, placementId, auctionId, stringTags, intTags);
    }

    @Override
    public final void reportClick(@NonNull String requestId, String placementId, String auctionId, AdNetwork adNetwork,
                                  Enums.UsageType usageType, String loadWaterfallId, EventMaps tags) {
        Map<String, String> stringTags = new HashMap<>();
        Map<String, Integer> intTags = new HashMap<>();
        addAdNetworkTags(stringTags, adNetwork);
        addScreenTags(stringTags, intTags);
        stringTags.put("USAGE_TYPE", usageTypeName(usageType));
        stringTags.put("LINE_ITEM_ID", loadWaterfallId);
        if (tags != null) {
            stringTags.putAll(tags.eventParams);
            intTags.putAll(tags.eventCounts);
        }

        // The event type is always the banner click type, and screen tags are added regardless of
        // format.
        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_BANNER_ADUNIT_CLICKED, placementId, auctionId, stringTags, intTags);
    }

    @Override
    public final void reportUserRewarded(@NonNull String requestId, String placementId, String auctionId, AdNetwork adNetwork,
                                         String rewardType, String rewardAmount) {
        Map<String, String> stringTags = new HashMap<>();
        // A null or empty reward type or amount is dropped by sendDiagnosticEvent instead of being
        // sent.
        stringTags.put("REWARD_TYPE", rewardType);
        stringTags.put("REWARD_AMOUNT", rewardAmount);
        addAdNetworkTags(stringTags, adNetwork);

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED, placementId, auctionId, stringTags, null);
    }

    @Override
    public final void reportShow(@NonNull String requestId, @NonNull AdEventDetails eventDetails, String placementId, String auctionId,
                                 AdNetwork adNetwork, Enums.UsageType usageType, long elapsedMs) {
        Map<String, String> stringTags = new HashMap<>();
        stringTags.put("USAGE_TYPE", usageTypeName(usageType));
        addAdNetworkTags(stringTags, adNetwork);
        Map<String, Integer> intTags = new HashMap<>();
        intTags.put("AD_UNIT_LOADED_TO_SHOW_TIME_MS", (int) SdkHelpers.elapsedSince(elapsedMs));

        // Banners have no case here, so a banner show report returns without sending.
        DiagnosticEvent diagnosticEvents;
        switch (eventDetails) {
            case AD_UNIT_FORMAT_INTERSTITIAL:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW;
                break;
            case AD_UNIT_FORMAT_REWARDED:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_REWARDED_ADUNIT_SHOW;
                break;
            default:
                return;
        }

        sendDiagnosticEvent(requestId, diagnosticEvents, placementId, auctionId, stringTags, intTags);
    }

    @Override
    public final void reportShowFailed(@NonNull String requestId, @NonNull AdEventDetails eventDetails, String placementId, String auctionId, String loadWaterfallId,
                                       @Nullable AdNetwork adNetwork, Enums.UsageType usageType, AdUnitShowError errorType,
                                       String message) {
        // The puts that follow require the map returned by StringHelpers.mapOf to accept further
        // entries, and sendDiagnosticEvent later removes entries from it as well.
        Map<String, String> stringTags = StringHelpers.mapOf("LINE_ITEM_ID", loadWaterfallId);
        stringTags.put("ERROR_TYPE", "SHOW_ERROR_" + errorType);
        stringTags.put("USAGE_TYPE", usageTypeName(usageType));
        stringTags.put("ERROR_MESSAGE", message);
        addAdNetworkTags(stringTags, adNetwork);

        // Only interstitial and rewarded formats are sent; any other format returns silently.
        DiagnosticEvent diagnosticEvents;
        switch (eventDetails) {
            case AD_UNIT_FORMAT_INTERSTITIAL:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED;
                break;
            case AD_UNIT_FORMAT_REWARDED:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED;
                break;
            default:
                return;
        }

        sendDiagnosticEvent(requestId, diagnosticEvents, placementId, auctionId, stringTags, null);
    }

    @Override
    public final void reportAdapterShowFailed(@NonNull String requestId, @NonNull AdEventDetails eventDetails, String placementId, String auctionId, String loadWaterfallId,
                                              AdNetwork adNetwork, Enums.UsageType usageType, AdapterShowError errorType,
                                              String message) {
        // Shares its event types with reportShowFailed; the two are told apart only by the
        // ERROR_TYPE prefix, ADAPTER_SHOW_ERROR_ versus SHOW_ERROR_.
        Map<String, String> stringTags = StringHelpers.mapOf("LINE_ITEM_ID", loadWaterfallId);
        stringTags.put("ERROR_TYPE", "ADAPTER_SHOW_ERROR_" + errorType);
        stringTags.put("USAGE_TYPE", usageTypeName(usageType));
        stringTags.put("ERROR_MESSAGE", message);
        addAdNetworkTags(stringTags, adNetwork);

        DiagnosticEvent diagnosticEvents;
        switch (eventDetails) {
            case AD_UNIT_FORMAT_INTERSTITIAL:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED;
                break;
            case AD_UNIT_FORMAT_REWARDED:
                diagnosticEvents = DiagnosticEvent.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED;
                break;
            default:
                return;
        }

        sendDiagnosticEvent(requestId, diagnosticEvents, placementId, auctionId, stringTags, null);
    }

    @Override
    public final void reportBannerAdapterDestroyed(@NonNull String requestId, String placementId, String auctionId, @Nullable String loadWaterfallId,
                                             @Nullable Enums.UsageType usageType, AdNetwork adNetwork, AdState adState, EventMaps tags) {
        Map<String, String> stringTags = new HashMap<>();
        // A null loadWaterfallId is replaced by the same fixed id string used for init placements,
        // so the tag is never dropped.
        stringTags.put("LINE_ITEM_ID", loadWaterfallId == null ? "00000000-0000-0000-0000-000000000000" : loadWaterfallId);
        // This uses the raw enum name rather than usageTypeName, so a header bidder is reported as
        // HEADER_BIDDER here but as USAGE_TYPE_HEADER_BIDDER by the other reporters.
        stringTags.put("USAGE_TYPE", usageType == null ? Enums.UsageType.UNKNOWN_USAGE_TYPE.name() : usageType.name());
        stringTags.put("AD_STATE", adState.name());
        Map<String, Integer> intTags = new HashMap<>();

        // The network and screen tags are added after the fixed tags above, and the caller's
        // EventMaps last, so later sources win on any key clash.
        addAdNetworkTags(stringTags, adNetwork);
        addScreenTags(stringTags, intTags);
        if (tags != null) {
            stringTags.putAll(tags.eventParams);
            intTags.putAll(tags.eventCounts);
        }

        sendDiagnosticEvent(requestId, DiagnosticEvent.EVENT_TYPE_BANNER_ADAPTER_DESTROYED, placementId, auctionId, stringTags, intTags);
    }

    /**
     * Writes the network name and the two version tags. A null network gives UNKNOWN and the
     * string "null" for both versions. A network with no adapter summary keeps its name but gets
     * "null" versions. A summary whose version fields are null has those tags dropped at send
     * time.
     */
    public final void addAdNetworkTags(Map<String, String> stringTags, AdNetwork adNetwork) {
        AdapterSummary adapterSummary = null;
        if (adNetwork != null) {
            adapterSummary = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(adNetwork);
        }
        stringTags.put("AD_NETWORK_NAME", adNetwork == null ? "UNKNOWN" : TrackingService.adapterName(adNetwork));
        stringTags.put("ADAPTER_VERSION", adapterSummary == null ? "null" : adapterSummary.adapterSdkVersion);
        stringTags.put("AD_NETWORK_SDK_VERSION", adapterSummary == null ? "null" : adapterSummary.adNetworkSdkVersion);
    }

    /**
     * Reads orientation, density, width and height from deviceInfo on every call, so each event
     * reflects the screen state at the moment of reporting. Density is stored as a string, while
     * the dimensions are stored as ints.
     */
    public final void addScreenTags(Map<String, String> stringTags, Map<String, Integer> intTags) {
        stringTags.put("SCREEN_ORIENTATION", ScreenOrientation.name(deviceInfo.getOrientation()));
        stringTags.put("PX_CONVERSION_RATE", String.valueOf(deviceInfo.getDensity()));
        intTags.put("SCREEN_WIDTH", deviceInfo.getScreenWidth());
        intTags.put("SCREEN_HEIGHT", deviceInfo.getScreenHeight());
    }

    /**
     * Each entry is copied into stringTags under a key built with ConfigStrings, seeded with
     * ADAPTER_PARAMETER and then appended with the entry's key. The entry's value is kept
     * unchanged.
     */
    public final void addAdapterParameters(Map<String, String> stringTags, Map<String, String> eventParams) {
        for (Map.Entry<String, String> entry : eventParams.entrySet()) {
            stringTags.put(ai.calnovex.sdk.data.model.ConfigStrings.newBuilder("ADAPTER_PARAMETER", " ").append(entry.getKey()).toString(), entry.getValue());
        }
    }

    /**
     * Builds, serializes and posts a single event. A null auctionId is replaced by the fixed id
     * string, while a null placement or game id simply leaves those fields unset. The string-tag
     * map passed in is modified in place. Failures are logged, never thrown to the caller.
     */
    public final void sendDiagnosticEvent(@NonNull String correlationId,
                                          @NonNull DiagnosticEvent eventType,
                                          @Nullable String placementId,
                                          @Nullable String auctionId,
                                          @Nullable Map<String, String> stringTags,
                                          @Nullable Map<String, Integer> intTags) {
        if (!enabled) {
            return;
        }

        // Unlike placementId and sessionId, the auction id is always set, falling back to the
        // fixed id string when absent.
        String localAuctionId = auctionId == null ? "00000000-0000-0000-0000-000000000000" : auctionId;

        DiagnosticEvents.DiagnosticsEvent.Builder builder = DiagnosticEvents.DiagnosticsEvent.newBuilder();
        builder.setPlatform(platform);
        builder.setSdkVersion(this.deviceInfo.getSdkVersion());
        // getDeviceInfo() is called once for the network type and again for the model, so both
        // values come from separate lookups.
        builder.setNetworkInfo(this.deviceInfo.getDeviceInfo().toProto().getNetworkType());
        builder.setDeviceModel(this.deviceInfo.getDeviceInfo().model);
        builder.setCorrelationId(correlationId);
        builder.setEventType(eventType);
        builder.setTimestamp(SdkHelpers.now());
        builder.setAuctionId(localAuctionId);
        // A fresh random UUID is generated for each send, so two events with the same correlation
        // id still have distinct event ids.
        builder.setEventId(UUID.randomUUID().toString());
        // The identifier is cast outside the try block, so a failure here propagates to the report
        // method's caller instead of being logged.
        builder.setIdentifier((String) this.identityProvider.sessionId);
        if (placementId != null) {
            builder.setAdUnitId(placementId);
        }
        // The session id field is filled from the GameInfo game id and is left unset when that id
        // is null.
        String sessionId = this.sessionProvider.getGameId();
        if (sessionId != null) {
            builder.setSessionId(sessionId);
        }

        if (stringTags != null) {
            // Tags without a value are not sent
            Iterator<Map.Entry<String, String>> iterator = stringTags.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // Entries are removed from the caller's map itself. For example, {URL="a",
                // ERROR_MESSAGE=""} leaves only URL, and a map whose values are all null or empty
                // ends up with no string tags put on the builder.
                if (entry.getValue() == null || entry.getValue().isEmpty()) {
                    iterator.remove();
                }
            }
            if (stringTags.size() > 0) {
                builder.putAllStringTags(stringTags);
            }
        }

        // Int tags are not filtered, so any entry present is sent, including zero or negative
        // values.
        if (intTags != null && intTags.size() > 0) {
            builder.putAllIntTags(intTags);
        }

        // The build, serialization, both casts, the endpoint lookup and the post all sit in this
        // block. Any exception among them is logged and the event is lost, with no retry.
        try {
            final DiagnosticEvents.DiagnosticsEvent event = (DiagnosticEvents.DiagnosticsEvent) builder.build();
            byte[] eventBytes = event.toByteArray();
            // If no DIAGNOSTICS endpoint is configured, baseUrl is null and the post goes to the
            // bare path /api/v2/diagnostic. The callback receives only the event type.
            String baseUrl = (String) ((EndpointConfig) this.configProvider).endpoints.get(LifecyclePhases.Phase.DIAGNOSTICS);
            ((OkHttpTrackingClient) this.client).postAsync(eventBytes, (baseUrl == null ? "" : baseUrl) + "/api/v2/diagnostic", new DiagnosticEventCallback(eventType));
        } catch (Exception e) {
            MediationLogger.error("Send Diagnostic Event Exception: ", e);
        }
    }

    /**
     * Maps the two known usage types to their prefixed tag values and every other value to
     * USAGE_TYPE_UNKNOWN. A null argument throws, because the switch dereferences it.
     */
    public final String usageTypeName(Enums.UsageType usageType) {
        switch (usageType) {
            case HEADER_BIDDER:
                return "USAGE_TYPE_HEADER_BIDDER";
            case TRADITIONAL:
                return "USAGE_TYPE_TRADITIONAL";
            default:
                return "USAGE_TYPE_UNKNOWN";
        }
    }
}
