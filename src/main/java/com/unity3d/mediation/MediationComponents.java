/*
 * Builds and holds the SDK's shared services. One endpoint config, one request store, one HTTP
 * tracking client, one session and one device info collector are passed into the reporters,
 * tracking services, instantiation service and controllers that take them. Construction order
 * matters because later components receive earlier ones as constructor arguments.
 * applyConfiguration later updates that shared state from the server response. It writes four host
 * names into the endpoint map. When an SDK configuration is present, it also sets the HTTP retry
 * count and the load-rate limits, and can start an ANR monitor tied to the process lifecycle.
 */
package com.unity3d.mediation;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.unity3d.mediation.instantiationservice.RequestBackoff;
import com.unity3d.mediation.anrmonitor.AnrClock;
import com.unity3d.mediation.anrmonitor.AnrDetector;
import com.unity3d.mediation.anrmonitor.AnrMonitor;
import com.unity3d.mediation.anrmonitor.ThreadStateCollector;
import com.unity3d.mediation.deviceinfo.DeviceInfoCollector;
import com.unity3d.mediation.executorservice.ErrorReportingExecutor;
import com.unity3d.mediation.instantiationservice.DefaultInstantiationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.reporting.AnrReporter;
import com.unity3d.mediation.reporting.CrashReporter;
import com.unity3d.mediation.retrymanager.RetryExecutor;
import com.unity3d.mediation.s2s.S2sCallbackSender;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.OkHttpTrackingClient;
import com.unity3d.mediation.tracking.TrackingService;
import com.unity3d.mediation.utilities.AdvertisingIdManager;
import com.unity3d.mediation.waterfallservice.WaterfallManager;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public final class MediationComponents
        implements AdViewMarker {
    /**
     * Not assigned by this class, so the code that creates an instance must set it.
     */
    public static MediationComponents INSTANCE;

    /**
     * This single instance goes to the reporters, senders and instantiation service below, so they
     * all share the map that applyConfiguration fills.
     */
    public final EndpointConfig hostNames = new EndpointConfig();
    public final GameInfo pendingRequests = new GameInfo();
    public final CrashReporter reporter;
    public final ErrorReportingExecutor executorService;
    public final OkHttpTrackingClient trackingHelper;
    public final MediationSession timeProvider;
    public final AdUnitConfigFetcher configService;
    public final DeviceInfoCollector deviceInfo;
    public final TrackingService trackingService;
    public final AdvertisingIdManager utilities;
    public final LoadRateLimiter loadAttemptLimiter;
    public final AdLoadController waterfallFactory;
    public final SdkInitializer adController;
    public final BiddingTokenCollector loadTracker;
    public final MainThreadExecutor lifecycleHelper;
    public final ActivityTracker applicationHolder;
    public final DiagnosticEventReporter eventTracker;
    public final S2sCallbackSender s2sClient;
    public final RetryExecutor retryManager;

    public MediationComponents(Context context) {
        this.applicationHolder = new ActivityTracker((Application) context.getApplicationContext());
        this.trackingHelper = new OkHttpTrackingClient();
        this.retryManager = new RetryExecutor();
        this.timeProvider = new MediationSession();
        this.deviceInfo = new DeviceInfoCollector(context);
        // Built before executorService and SdkInitializer, which both take it as an argument.
        this.reporter = new CrashReporter(this.hostNames, this.pendingRequests, this.trackingHelper, this.timeProvider, this.deviceInfo);
        this.executorService = new ErrorReportingExecutor(this.reporter);
        this.eventTracker = new DiagnosticEventReporter(this.hostNames, this.pendingRequests, this.trackingHelper, this.timeProvider, this.deviceInfo);
        this.trackingService = new TrackingService(this.hostNames, this.timeProvider, this.trackingHelper, this.eventTracker, this.deviceInfo, this.retryManager);
        this.s2sClient = new S2sCallbackSender(this.hostNames, this.timeProvider, this.trackingHelper, this.retryManager);
        this.utilities = new AdvertisingIdManager();
        // Kept only as a local. The same instance is passed to both SdkInitializer and
        // AdUnitConfigFetcher.
        DefaultInstantiationService instantiationService = new DefaultInstantiationService(this.hostNames, this.trackingHelper, this.timeProvider, this.eventTracker, this.utilities, this.deviceInfo, new RequestBackoff());
        this.loadTracker = new BiddingTokenCollector(this.eventTracker);
        ContextHolder contextHolder = new ContextHolder(context);
        this.lifecycleHelper = new MainThreadExecutor();
        // Receives this object while the constructor is still running. configService,
        // waterfallFactory and loadAttemptLimiter are still null during SdkInitializer's own
        // construction.
        this.adController = new SdkInitializer(this, instantiationService, this.loadTracker, this.trackingService, this.eventTracker, contextHolder, this.lifecycleHelper, this.executorService, this.reporter, context);
        this.configService = new AdUnitConfigFetcher(instantiationService, this.trackingService);
        // Takes adController, which is built on the line above.
        this.waterfallFactory = new AdLoadController(this.eventTracker, this.trackingService, new WaterfallManager(this.executorService, this.eventTracker), this.adController);
        this.loadAttemptLimiter = new LoadRateLimiter();
    }

    /**
     * hostNames and each of its four host names must be non-null, otherwise the Kotlin checks
     * throw. A null configuration updates only the host names.
     */
    public void applyConfiguration(Sdk.HostNames hostNames, Sdk.InitializationResponse.SdkConfiguration configuration) {
        EndpointConfig config = this.hostNames;
        Objects.requireNonNull(config);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostNames, "hostNames");
        // Each phase key is overwritten, so repeated calls keep the latest host names.
        Map endpoints = config.endpoints;
        LifecyclePhases.Phase instantiationPhase = LifecyclePhases.Phase.INSTANTIATION;
        String hostName = hostNames.getWaterfallInstantiationHostname();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostName, "hostNames.waterfallInstantiationHostname");
        endpoints.put(instantiationPhase, hostName);
        endpoints = config.endpoints;
        LifecyclePhases.Phase phase = LifecyclePhases.Phase.TRACKING;
        hostName = hostNames.getTrackingHostname();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostName, "hostNames.trackingHostname");
        endpoints.put(phase, hostName);
        endpoints = config.endpoints;
        phase = LifecyclePhases.Phase.DIAGNOSTICS;
        hostName = hostNames.getDiagnosticEventHostname();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostName, "hostNames.diagnosticEventHostname");
        endpoints.put(phase, hostName);
        endpoints = config.endpoints;
        phase = LifecyclePhases.Phase.S2S;
        hostName = hostNames.getS2SHostname();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostName, "hostNames.s2SHostname");
        endpoints.put(phase, hostName);
        if (configuration != null) {
            // The count from the response is narrowed from long to int before it is stored.
            this.retryManager.maxRetries = (int) configuration.getHttpMaxNumRetries();
            // Zero means unset; fall back to the built-in limits
            LoadRateLimiter limiter = this.loadAttemptLimiter;
            int maxLoads = (int) configuration.getMaximumLoadAttemptsPerAdUnitIdCount();
            // For example, a response count of 5 allows 5 loads per window, while 0 gives 3.
            if (maxLoads != 0) {
                limiter.maxLoadsPerWindow.set(maxLoads);
            } else {
                limiter.maxLoadsPerWindow.set(3);
            }

            LoadRateLimiter limiter2 = this.loadAttemptLimiter;
            long maximumLoadAttemptsTimeframeInMilliseconds = configuration.getMaximumLoadAttemptsTimeframeInMilliseconds();
            AtomicLong loadWindow;
            // In the same way, a timeframe of 0 becomes 30000 ms, which is 30 seconds. Any other
            // value is stored as it is.
            if (maximumLoadAttemptsTimeframeInMilliseconds != 0L) {
                loadWindow = limiter2.loadWindowMs;
            } else {
                loadWindow = limiter2.loadWindowMs;
                maximumLoadAttemptsTimeframeInMilliseconds = 30000L;
            }

            loadWindow.set(maximumLoadAttemptsTimeframeInMilliseconds);
            // Whether a monitor exists depends only on the monitor flag. The reporting flag is
            // passed into AnrReporter separately. Each call with the flag set builds and registers
            // a new monitor.
            if (configuration.getAnrMonitorEnabled()) {
                boolean anrReportingEnabled = configuration.getAnrReportingEnabled();
                EndpointConfig hostNamesConfig = this.hostNames;
                GameInfo requests = pendingRequests;
                OkHttpTrackingClient trackingClient = this.trackingHelper;
                MediationSession sessionState = this.timeProvider;
                DeviceInfoCollector deviceInfoCollector = this.deviceInfo;
                AnrReporter anrReporter = new AnrReporter(anrReportingEnabled, hostNamesConfig, requests, trackingClient, sessionState, deviceInfoCollector);
                AnrDetector detector = new AnrDetector();
                AnrClock.Default clock = new AnrClock.Default();
                ThreadStateCollector collector = new ThreadStateCollector();
                AnrMonitor monitor = new AnrMonitor(detector, clock, collector, anrReporter);
                Lifecycle processLifecycle = ProcessLifecycleOwner.get().getLifecycle();
                processLifecycle.addObserver(monitor);
                Lifecycle.State currentState = processLifecycle.getCurrentState();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentState, "get().lifecycle.currentState");
                // The monitor is started directly only when the state is exactly STARTED. RESUMED,
                // for example, does not take this branch.
                if (currentState == Lifecycle.State.STARTED) {
                    monitor.start();
                }
            }
        }

    }
}
