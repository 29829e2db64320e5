/*
 * Reports the result of one adapter initialization and how long it took. The network name, adapter
 * version and SDK version are resolved once in the constructor, and the start time is taken when
 * the object is built, so it should be created right before initialization begins. Either outcome
 * logs a line with the network and both versions. It then passes placement, network, parameters
 * and elapsed milliseconds to the TrackingReporter; a failure also passes the message and the
 * error.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdLoadCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitError;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.utilities.MediationLogger;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.Map;

public final class AdapterInitCallback implements AdLoadCallback {
    public final Map<String, String> params;
    public final TrackingReporter tracker;
    /**
     * Uses the monotonic clock, so changes to the wall clock don't affect elapsed times; for
     * example, built at 10,000 and loaded at 10,350 gives 350 ms.
     */
    public final long startTime = SystemClock.elapsedRealtime();
    public final String placementId;
    public final Enums.AdNetworkName adNetwork;
    public final String adapterVersion;
    public final String sdkVersion;

    public AdapterInitCallback(final String placementId, final Map<String, String> params, AdapterWrapper adapterWrapper, final TrackingReporter tracker) {
        this.adNetwork = adapterWrapper.getAdNetworkName();
        this.adapterVersion = SdkHelpers.adapterVersionOf(adapterWrapper.getAdNetworkName());
        this.sdkVersion = SdkHelpers.sdkVersionOf(adapterWrapper.getAdNetworkName());
        this.params = params;
        this.tracker = tracker;
        this.placementId = placementId;
    }

    @Override
    public final void onFailure(AdapterInitError error, String msg) {
        // The adapter's own failure message goes only to the tracker; the log line carries just
        // the network and the versions.
        long loaderElapsedMillis = SystemClock.elapsedRealtime() - this.startTime;
        String msgAdapter = this.adNetwork + " adapter failed to initialize. Adapter Version: " + this.adapterVersion + ". SDK Version: " + this.sdkVersion + ".";
        MediationLogger.warn(msgAdapter);
        this.tracker.reportAdapterInitFailed(this.placementId, SdkHelpers.adNetworkOf(this.adNetwork), this.params, loaderElapsedMillis, msg, error);
    }

    @Override
    public final void onLoaded() {
        long loaderElapsedMillis = SystemClock.elapsedRealtime() - this.startTime;
        String msgAdapter = this.adNetwork + " adapter initialized. Adapter Version: " + this.adapterVersion + ". SDK Version: " + this.sdkVersion + ".";
        MediationLogger.debug(msgAdapter);
        this.tracker.reportAdapterInitSuccess(this.placementId, SdkHelpers.adNetworkOf(this.adNetwork), this.params, loaderElapsedMillis);
    }
}
