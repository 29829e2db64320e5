/*
 * Builds and posts ANR diagnostic events, and produces JSON thread dumps for them. sendDiagnostic
 * fills a protobuf DiagnosticsEvent from device info, the game's session and game id, and the
 * mediation session id. It then posts the event's bytes asynchronously to the diagnostics
 * endpoint, with an AnrSendCallback that logs the outcome. buildThreadDump does not depend on
 * sending: it snapshots the main thread and every live thread into a ThreadTrace list and
 * serializes that list. All collaborators are fixed at construction.
 */
package com.unity3d.mediation.reporting;

import android.os.Looper;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contains logic for capturing and conveying ANR related information.
 */
public final class AnrReporter implements Reporter {
    public final boolean anrEnabled;
    /**
     * Constant ANR event types set in the constructor; sendDiagnostic takes its event type as a
     * parameter rather than reading these fields.
     */
    public final DiagnosticEvent anrReportSentEventType;
    public final DiagnosticEvent anrDetectedEventType;
    public final Platform platform;
    public final LifecyclePhases hostUrlManager;
    public final GameInfo gameInfoService;
    public final TrackingClient httpClient;
    public final MediationSession sessionManager;
    public final DeviceInfo deviceInfoService;

    /**
     * Platform and the two event types are not parameters; they are fixed to Android and the
     * ANR-detected and report-sent types.
     */
    public AnrReporter(boolean anrEnabled, LifecyclePhases hostUrlManager, GameInfo gameInfoService, TrackingClient httpClient, MediationSession sessionManager, DeviceInfo deviceInfoService) {
        this.anrEnabled = anrEnabled;
        this.hostUrlManager = hostUrlManager;
        this.gameInfoService = gameInfoService;
        this.httpClient = httpClient;
        this.sessionManager = sessionManager;
        this.deviceInfoService = deviceInfoService;
        this.platform = Platform.PLATFORM_ANDROID;
        this.anrDetectedEventType = DiagnosticEvent.EVENT_TYPE_ANR_DETECTED;
        this.anrReportSentEventType = DiagnosticEvent.EVENT_TYPE_ANR_REPORT_SENT;
    }

    /**
     * Prepares and sends an ANR diagnostics event.
     *
     * @param eventType Corresponds to the diagnostic event ID for this specific type of event.
     */
    public void sendDiagnostic(DiagnosticEvent eventType, Map<String, String> tags) {
        DiagnosticsEvent.Builder builder = DiagnosticsEvent.newBuilder();
        builder.setPlatform(this.platform);
        builder.setSdkVersion(this.deviceInfoService.getSdkVersion());
        builder.setOsVersion(this.deviceInfoService.getDeviceInfo().osVersion);
        builder.setDeviceModel(this.deviceInfoService.getDeviceInfo().model);
        // The game session id is held in an AtomicReference, so get() reads its current value;
        // when that value is null the event carries "N/A" instead.
        String sessionId = (String) ((AtomicReference) gameInfoService.sessionId).get();
        builder.setSessionId(sessionId == null ? "N/A" : sessionId);
        builder.setEventType(eventType);
        builder.setTimestamp(SdkHelpers.now());
        builder.setClientId("00000000-0000-0000-0000-000000000000");
        builder.setEventId(UUID.randomUUID().toString());
        builder.setMediationSessionId((String) this.sessionManager.sessionId);
        // Null or empty tags skip the tag map entirely.
        if (tags != null && !tags.isEmpty()) {
            builder.putAllStringTags(tags);
        }

        // The game id is optional, and when it is null the protobuf field is left unset.
        String gameId = gameInfoService.getGameId();
        if (gameId != null) {
            builder.setGameId(gameId);
        }
        // Only building, endpoint lookup and posting are guarded here; an exception from the
        // builder setters above propagates to the caller instead of being logged.
        try {
            DiagnosticsEvent diagEvent = builder.build();
            String diagnosticsHost = (String) ((EndpointConfig) this.hostUrlManager).endpoints.get(LifecyclePhases.Phase.DIAGNOSTICS);
            // Example: a DIAGNOSTICS host H gives "H/api/v2/diagnostic"; with no host configured,
            // the URL is only the relative path "/api/v2/diagnostic".
            String diagnosticsUrl = Intrinsics.stringPlus(diagnosticsHost == null ? "" : diagnosticsHost, "/api/v2/diagnostic");
            ((OkHttpTrackingClient) this.httpClient).postAsync(diagEvent.toByteArray(), diagnosticsUrl, new AnrSendCallback());
        } catch (Exception e) {
            // The exception is logged and not rethrown, so a failure while building or posting
            // does not reach the caller.
            MediationLogger.error("Exception while sending ANR event: ", e);
        }
    }

    /**
     * Builds a JSON dump of the main thread and all live threads at the time
     * of an ANR detection.
     */
    public String buildThreadDump() throws JSONException {
        // The main thread goes first, followed by the entries of Thread.getAllStackTraces().
        List<ThreadTrace> threadTraces = new ArrayList<>();

        // main thread
        Thread mainThread = Looper.getMainLooper().getThread();
        // The main thread's full stack is kept whatever its name is.
        String mainThreadName = mainThread.getName();
        int mainThreadPriority = mainThread.getPriority();
        String mainThreadState = mainThread.getState().name();
        boolean mainIsAlive = mainThread.isAlive();
        boolean mainIsDaemon = mainThread.isDaemon();
        boolean mainInterrupted = mainThread.isInterrupted();
        List<String> mainTrace = new ArrayList<>();
        for (StackTraceElement traceElement : mainThread.getStackTrace()) {
            mainTrace.add(traceElement.toString());
        }
        threadTraces.add(new ThreadTrace(mainThreadName, mainThreadPriority, mainThreadState, mainIsAlive, mainIsDaemon, mainInterrupted, mainTrace));

        // other threads
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stackTrace = entry.getValue();
            String threadName = thread.getName();
            int threadPriority = thread.getPriority();
            String state = thread.getState().name();
            boolean isAlive = thread.isAlive();
            boolean isDemon = thread.isDaemon();
            boolean isInterrupted = thread.isInterrupted();

            List<String> trace;

            // only the SDK's own threads keep their stack trace
            if (thread.getName().startsWith("unity-mediation-thread")) {
                trace = new ArrayList<>();
                for (StackTraceElement traceElement : stackTrace) {
                    trace.add(traceElement.toString());
                }
            } else {
                trace = Collections.emptyList();
            }

            threadTraces.add(new ThreadTrace(threadName, threadPriority, state, isAlive, isDemon, isInterrupted, trace));
        }

        // Output shape:
        // {"threadList":[{"threadName","priority","state","isAlive","isDemon","interrupted","trace":[frame
        // strings]}, ...]}, so renaming a key here changes the report format.
        JSONObject threadDump = new JSONObject();
        JSONArray threadList = new JSONArray();
        for (ThreadTrace threadTrace : threadTraces) {
            JSONObject threadJson = new JSONObject();
            threadJson.put("threadName", threadTrace.threadName);
            threadJson.put("priority", threadTrace.priority);
            threadJson.put("state", threadTrace.state);
            threadJson.put("isAlive", threadTrace.alive);
            threadJson.put("isDemon", threadTrace.daemon);
            threadJson.put("interrupted", threadTrace.interrupted);
            JSONArray traceJson = new JSONArray();
            for (String traceLine : threadTrace.trace) {
                traceJson.put(traceLine);
            }
            threadJson.put("trace", traceJson);
            threadList.put(threadJson);
        }
        threadDump.put("threadList", threadList);
        return threadDump.toString();
    }
}
