/*
 * Implements S2sHandler by holding the lifecycle phases, mediation session, tracking client and
 * retry manager it is given. It does nothing with them beyond storing them in public final fields.
 */
package com.unity3d.mediation.s2s;

import com.unity3d.mediation.MediationSession;
import com.unity3d.mediation.LifecyclePhases;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.TrackingClient;

public final class S2sCallbackSender implements S2sHandler {
    public final LifecyclePhases mediation;
    public final MediationSession adRequest;
    public final TrackingClient trackingClient;
    public final RetryManager retryManager;

    public S2sCallbackSender(
            LifecyclePhases lifecyclePhases,
            MediationSession adRequest,
            TrackingClient trackingClient,
            RetryManager retryManager
    ) {
        // The lifecycle phases are stored under the field name mediation.
        this.mediation = lifecyclePhases;
        this.adRequest = adRequest;
        this.trackingClient = trackingClient;
        this.retryManager = retryManager;
    }
}
