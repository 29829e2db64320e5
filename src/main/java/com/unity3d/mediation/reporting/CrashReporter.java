/*
 * Turns a reported Throwable into a crash DiagnosticsEvent and posts it to the diagnostics
 * endpoint. onCrash flattens the throwable's message and stack into strings, putting "N/A" in
 * place of empty ones, and hands them to sendCrashReport. sendCrashReport fills the event from
 * device, game and mediation session data, adds the two strings as tags, and posts the bytes
 * asynchronously with a CrashSendCallback. onCrash catches and logs any exception from either
 * step, so reporting a crash does not itself throw.
 */
package com.unity3d.mediation.reporting;

import com.unity3d.mediation.utilities.MediationLogger;

import com.unity3d.mediation.MediationSession;
import com.unity3d.mediation.GameInfo;
import com.unity3d.mediation.EndpointConfig;
import com.unity3d.mediation.LifecyclePhases;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.tracking.OkHttpTrackingClient;
import com.unity3d.mediation.tracking.TrackingClient;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvent;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents.DiagnosticsEvent;
import com.unity3d.mediation.tracking.v2.proto.Platform;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains logic for capturing and conveying crash related information.
 */
public final class CrashReporter implements CrashListener {
    public final LifecyclePhases hostUrlManager;
    public final DiagnosticEvent crashEventType;
    public final Platform platform;
    public final GameInfo gameInfoService;
    public final TrackingClient httpClient;
    public final MediationSession sessionManager;
    public final DeviceInfo deviceInfoService;

    /**
     * Platform and event type are fixed to Android and execution crash rather than taken as
     * arguments.
     */
    public CrashReporter(LifecyclePhases hostUrlManager, GameInfo gameInfoService, TrackingClient httpClient, MediationSession sessionManager, DeviceInfo deviceInfoService) {
        this.hostUrlManager = hostUrlManager;
        this.gameInfoService = gameInfoService;
        this.httpClient = httpClient;
        this.sessionManager = sessionManager;
        this.deviceInfoService = deviceInfoService;
        this.platform = Platform.PLATFORM_ANDROID;
        this.crashEventType = DiagnosticEvent.EVENT_TYPE_EXECUTION_CRASH;
    }

    @Override
    public void onCrash(Throwable t) {
        try {

            // A null t throws here, but the exception is caught below and only logged.
            String throwableMessage = t.getMessage();
            StringBuilder stackTraceBuilder = new StringBuilder();
            // Each frame is followed by a newline, so two frames a and b give "a\nb\n"; a
            // throwable with no frames yields an empty string.
            for (StackTraceElement trace : t.getStackTrace()) {
                stackTraceBuilder.append(trace + "\n");
            }
            String stackTrace = stackTraceBuilder.toString();

            // Send crash report.
            if (throwableMessage == null) {
                throwableMessage = "";
            }
            throwableMessage = throwableMessage.length() == 0 ? "N/A" : throwableMessage;

            stackTrace = stackTrace.length() == 0 ? "N/A" : stackTrace;

            sendCrashReport(throwableMessage, stackTrace);

        } catch (Exception e) {
            MediationLogger.error("Exception while sending Unity Mediation crash report: ", e);
        }
    }

    /**
     * Prepares and sends a crash diagnostics event.
     *
     * @param throwableMessage The message of the throwable that caused the crash.
     * @param stackTrace     The stack trace that was captured at the point of crash.
     */
    public void sendCrashReport(String throwableMessage, String stackTrace) {
        // When this method is called directly, only the build-and-post block below is guarded, and
        // exceptions from the setters reach the caller.
        DiagnosticsEvent.Builder builder = DiagnosticsEvent.newBuilder();
        builder.setPlatform(this.platform);

        builder.setSdkVersion(this.deviceInfoService.getSdkVersion());

        builder.setOsVersion(this.deviceInfoService.getDeviceInfo().osVersion);

        builder.setDeviceModel(this.deviceInfoService.getDeviceInfo().model);

        String sessionId = (String) ((AtomicReference) gameInfoService.sessionId).get();

        // A missing game session id falls back to a fixed placeholder string here, not "N/A" as in
        // AnrReporter.
        builder.setSessionId(sessionId == null ? "00000000-0000-0000-0000-000000000000" : sessionId);
        builder.setEventType(this.crashEventType);
        builder.setTimestamp(SdkHelpers.now());
        builder.setClientId("00000000-0000-0000-0000-000000000000");
        builder.setEventId(UUID.randomUUID().toString());
        builder.setMediationSessionId((String) this.sessionManager.sessionId);
        // Crash details travel under these two fixed tag keys, and the stack string keeps its
        // newline separators.
        builder.putStringTags("THROWABLE_MSG", throwableMessage);
        builder.putStringTags("THROWABLE_STACK_TRACE", stackTrace);

        // The game id is optional, and when it is null the protobuf field is left unset.
        String gameId = gameInfoService.getGameId();
        if (gameId != null) {
            builder.setGameId(gameId);
        }

        try {
            DiagnosticsEvent diagEvent = builder.build();
            String diagnosticsHost = (String) ((EndpointConfig) this.hostUrlManager).endpoints.get(LifecyclePhases.Phase.DIAGNOSTICS);
            // Example: a DIAGNOSTICS host H gives "H/api/v2/diagnostic"; with no host configured,
            // only the relative path remains.
            String diagnosticsUrl = Intrinsics.stringPlus(diagnosticsHost == null ? "" : diagnosticsHost, "/api/v2/diagnostic");
            ((OkHttpTrackingClient) this.httpClient).postAsync(diagEvent.toByteArray(), diagnosticsUrl, new CrashSendCallback());
        } catch (Exception e) {
            // Send failures are logged here, so the outer catch in onCrash does not see them.
            MediationLogger.error("Exception while sending Unity Mediation crash report: ", e);
        }
    }
}
