/*
 * Logs a diagnostic event's text form at error level once its send completes or fails. The event
 * is held only so that it can appear in those messages.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.utilities.MediationLogger;

import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvent;

import okhttp3.Response;

public final class DiagnosticEventCallback implements TrackingClient.ResponseCallback {
    public final DiagnosticEvent event;

    public DiagnosticEventCallback(DiagnosticEvent event) {
        this.event = event;
    }

    @Override
    public void onResponse(Response response) {
        MediationLogger.error("Diagnostic Event: " + event.toString());
        // Nothing else receives the response, so it is closed here after logging, whatever its
        // status.
        response.close();
    }

    @Override
    public void onFailure(Exception exception) {
        MediationLogger.error("Failed to send Diagnostic Event: " + event.toString());
    }
}
