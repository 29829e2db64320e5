/*
 * A response callback that only logs the result of an s2s callback send, at error level for both
 * success and failure.
 */
package com.unity3d.mediation.s2s;

import com.unity3d.mediation.utilities.MediationLogger;

import com.unity3d.mediation.tracking.TrackingClient;

import okhttp3.Response;

public final class S2sLoggingCallback implements TrackingClient.ResponseCallback {

    @Override
    public void onResponse(Response response) {
        MediationLogger.error("Successfully sent s2s callback event");
    }

    @Override
    public void onFailure(Exception exception) {
        MediationLogger.error("Failed to send an s2s callback event");
    }
}
