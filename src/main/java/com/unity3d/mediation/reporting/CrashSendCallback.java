/*
 * Completion handler for crash-report posts: a response is logged and then closed to free its
 * connection, while a failure logs a fixed message without the exception's details.
 */
package com.unity3d.mediation.reporting;

import com.unity3d.mediation.utilities.MediationLogger;

import okhttp3.Response;

import com.unity3d.mediation.tracking.TrackingClient;

public final class CrashSendCallback implements TrackingClient.ResponseCallback {
    @Override
    public void onResponse(Response response) {
        MediationLogger.error("Unity Mediation crash report sent.");
        response.close();
    }

    @Override
    public void onFailure(Exception e) {
        MediationLogger.error("Failed to send Unity mediation crash report");
    }
}
