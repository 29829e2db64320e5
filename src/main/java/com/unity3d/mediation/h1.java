package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.tracking.c;

/**
 * Tracks the waterfall start, wraps the listener so each result is tracked, and runs the waterfall
 * on the service's executor.
 */
public final class h1<A> implements r<A> {
    public final c a;
    public final com.unity3d.mediation.tracking.f b;
    public final com.unity3d.mediation.waterfallservice.c c;
    public final l1 d;

    public h1(c eventTracker,
              com.unity3d.mediation.tracking.f adTracker,
              com.unity3d.mediation.waterfallservice.c waterfallService,
              l1 installationProvider) {
        this.a = eventTracker;
        this.b = adTracker;
        this.c = waterfallService;
        this.d = installationProvider;
    }

    @Override
    public final void a(com.unity3d.mediation.waterfallservice.f waterfall, final s callback,
                        final v<A> adObject,
                        final com.unity3d.mediation.tracking.e trackingInfo,
                        final String id, final long startTime,
                        final int attempt) {
        // The start is recorded on the calling thread before the waterfall is submitted, so it
        // always comes before any result event.
        this.b.m(
                trackingInfo, adObject.b, adObject.c_3, id,
                this.d.getInstallationId(), attempt);
        com.unity3d.mediation.waterfallservice.d waterfallListener = new com.unity3d.mediation.waterfallservice.d<A>() {
            @Override
            public final void a(A adObjectData, String lineItemInstanceId, com.unity3d.mediation.mediationadapter.AdNetwork adapterType,
                                com.unity3d.mediation.waterfallservice.e lineItem, Enums.UsageType usageType) {
                // Both tracking calls finish before the ad reaches callback.b.
                h1.this.b.b(
                        lineItemInstanceId, adapterType, trackingInfo, adObject.b,
                        adObject.c_3, id, usageType,
                        h1.this.d.getInstallationId(), attempt);
                h1.this.a.o(adObject.b, adObject.a,
                        adObject.c_3, trackingInfo.b(), adapterType, lineItemInstanceId,
                        lineItem.j, startTime, adObject.g);
                callback.b(adObjectData, lineItem);
            }

            @Override
            public final void b(String lineItemInstanceId, com.unity3d.mediation.mediationadapter.AdNetwork adapterType,
                                Enums.UsageType usageType) {
                h1.this.b.i(lineItemInstanceId, adapterType, trackingInfo, adObject.b, adObject.c_3, id, usageType, h1.this.d.getInstallationId(), attempt);
            }
        };

        // Run the waterfall on the waterfall service's executor
        com.unity3d.mediation.waterfallservice.j waterfallManager = (com.unity3d.mediation.waterfallservice.j) this.c;
        waterfallManager.a.submit(
                new com.unity3d.mediation.waterfallservice.i(waterfallManager, waterfallListener,
                        adObject.h, waterfall,
                        trackingInfo.b(), adObject.b, adObject.c_3,
                        adObject.a, adObject.g)
        );
    }
}
