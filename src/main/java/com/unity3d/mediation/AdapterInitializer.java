/*
 * Starts initialization of one network adapter from an adapter class description. If the wrapper
 * is missing, this is logged and reported as not found, and nothing else happens. Otherwise the
 * init call is reported, and header-bidder adapters are registered in the AdapterRegistry under
 * their network name. The wrapper is then initialized with an AdapterInitCallback, which reports
 * success or failure along with timing.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.Adapter;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitError;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.utilities.MediationLogger;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.Map;

public final class AdapterInitializer {
    public final TrackingReporter tracker;
    public final String sessionId;
    public final AdapterRegistry adapterRegistry;

    public AdapterInitializer(String sessionId, TrackingReporter tracker, AdapterRegistry adapterRegistry) {
        this.tracker = tracker;
        this.sessionId = sessionId;
        this.adapterRegistry = adapterRegistry;
    }

    public final void initializeAdapter(Sdk.InitializationResponse.AdapterClass adapterClass,
                                        AdapterWrapper adapterWrapper, Map<String, String> params) {
        // The network comes from the adapter class, not the wrapper, so it is available even when
        // the wrapper is null.
        AdNetwork network = SdkHelpers.adNetworkOf(adapterClass.getAdnetworkName());

        if (null == adapterWrapper) {
            MediationLogger.debug(ai.calnovex.sdk.BuilderHelpers.startWith("Initialization adapter for the following SDK does not exist: ")
                    .append(adapterClass.getAdnetworkName().name()).append(".").toString());
            tracker.reportAdapterNotFound(sessionId, Adapter.class, "00000000-0000-0000-0000-000000000000", null, network);
            return;
        }
        tracker.reportAdapterInitCalled(sessionId,
                network,
                params,
                adapterClass.getUsageType());

        // Registration happens before initialization starts, so a header-bidder adapter stays in
        // the registry even if its initialization later fails.
        if (adapterClass.getUsageType() == Enums.UsageType.HEADER_BIDDER) {
            adapterRegistry.registerAdapter(adapterWrapper.getAdNetworkName().name(), adapterWrapper);
        }

        // Created just before initialize so its elapsed time covers the initialization call; the
        // session id is passed in the placement slot.
        AdapterInitCallback adapterInitCallback = new AdapterInitCallback(sessionId, params, adapterWrapper, tracker);


        // The cast assumes every wrapper passed here is a NetworkAdapterWrapper; any other type throws
        // and is routed to onFailure.
        try {
            ((NetworkAdapterWrapper) adapterWrapper).initialize(adapterInitCallback, params);
        } catch (Throwable t) {
            adapterInitCallback.onFailure(AdapterInitError.UNKNOWN, t.getMessage());
        }
    }
}
