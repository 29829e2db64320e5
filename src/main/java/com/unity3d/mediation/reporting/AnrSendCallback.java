/*
 * Completion handler for ANR posts: a response is logged and then closed to release its
 * connection, and a failure logs the exception's message.
 */
package com.unity3d.mediation.reporting;

import com.unity3d.mediation.utilities.MediationLogger;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

import com.unity3d.mediation.tracking.TrackingClient;

public final class AnrSendCallback implements TrackingClient.ResponseCallback {
    @Override
    public void onResponse(Response response) {
        MediationLogger.error("Unity Mediation ANR event sent.");
        response.close();
    }

    @Override
    public void onFailure(Exception e) {
        MediationLogger.error(kotlin.jvm.internal.Intrinsics.stringPlus("Exception while sending ANR event: ", e.getMessage()));
    }
}
