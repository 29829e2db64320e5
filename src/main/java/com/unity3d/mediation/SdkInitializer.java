/*
 * Runs SDK initialization once per instance and passes the outcome to waiting listeners. start
 * moves the state from UNINITIALIZED to INITIALIZING, then on the executor requests configuration
 * from the instantiation service with the consent map, applies host names and SDK configuration,
 * and hands each listed adapter class to an AdapterInitializer. It then sets INITIALIZED or FAILED
 * and, through timeoutPolicy, calls and clears the queued listeners. initialize queues listeners
 * while initialization is pending, so those added before or during start all receive the result.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.utilities.MediationLogger;

import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.Adapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.reporting.CrashListener;
import com.unity3d.mediation.tracking.ClientEventLogger;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The {@code SdkInitializer} class is responsible for initializing the Levelplay Mediation SDK
 */
public final class SdkInitializer implements SdkInfoProvider {

    public final AdapterRegistry biddingTokenFetcher;
    public final ClientEventLogger eventTracker;
    public final TrackingReporter initTracker;
    public final TaskExecutor timeoutPolicy;
    public final ExecutorService executor;
    public final CrashListener reporter;
    public final Context context;
    public final ArrayList<IInitializationListener> initListeners;
    /**
     * Guards the one-time start with compareAndSet; initStateName mirrors it as text and is
     * updated right after each set.
     */
    public final AtomicReference<InitializationState> initState;
    public final AdViewMarker sdkConfig;
    public final InstantiationService instantiationClient;
    public final ContextHolder adapterContext;
    /**
     * Stays null until start wins the compareAndSet, so getInstallationId returns null before
     * that.
     */
    public String installationId;
    public String gameId = "";
    public String initStateName;
    public AdapterInitializer initConfig;

    public SdkInitializer(AdViewMarker sdkConfig, InstantiationService instantiationService, AdapterRegistry biddingTokenFetcher, ClientEventLogger eventTracker, TrackingReporter initTracker, ContextHolder adapterContext, TaskExecutor timeoutPolicy, ExecutorService executor, CrashListener reporter, Context context) {
        this.sdkConfig = sdkConfig;
        this.instantiationClient = instantiationService;
        this.biddingTokenFetcher = biddingTokenFetcher;
        this.eventTracker = eventTracker;
        this.initTracker = initTracker;
        this.adapterContext = adapterContext;
        this.timeoutPolicy = timeoutPolicy;
        this.executor = executor;
        this.reporter = reporter;
        this.context = context;

        this.initListeners = new ArrayList<>();
        this.initState = new AtomicReference<>(InitializationState.UNINITIALIZED);
        // The name starts as UNINITIALIZED.
        this.initStateName = InitializationState.UNINITIALIZED.name();
    }

    /**
     * Registers a listener for initialization callbacks, or notifies it at once when the SDK is already initialized.
     *
     * @param listener The listener for initialization callbacks.
     */
    @Override
    public final void initialize(IInitializationListener listener) {
        // Branches on the enum ordinal: ordinals 0 and 1 queue the listener, ordinal 2 calls it at
        // once, and any other ordinal neither queues nor calls it.
        int ordinal = initState.get().ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                listener.onInitializationComplete();
            }
        } else {
            // Initialization has not finished yet - queue up the listener
            initListeners.add(listener);
        }

    }

    @Override
    public final String getSdkVersion() {
        return MediationAdaptersManager.mediationSdkVersion;
    }

    @Override
    public final String getAppId() {
        return gameId;
    }

    /**
     * Initializes the SDK for the game once: asks the instantiation service for its configuration,
     * applies it, initializes the adapters it lists and then tells the listeners (the given one may
     * be null), on the main thread, that initialization completed or failed.
     */
    public final void start(String gameId, IInitializationListener listener) {
        // The listener is registered before the state check, so it still receives the result when
        // another start is already running.
        if (listener != null) {
            initialize(listener);
        }
        // Only the first call leaves UNINITIALIZED; later calls return here having only registered
        // their listener.
        if (!initState.compareAndSet(InitializationState.UNINITIALIZED, InitializationState.INITIALIZING)) {
            return;
        }
        this.gameId = gameId;
        // A new random UUID per successful start, sent with the initialization request and every
        // init log event.
        this.installationId = UUID.randomUUID().toString();
        // sdkConfig must really be a MediationComponents, or this cast throws ClassCastException
        // before anything is submitted.
        MediationComponents components = (MediationComponents) sdkConfig;
        components.pendingRequests.gameId.set(gameId);
        eventTracker.logInitializeCalled(gameId, installationId);
        // Any Throwable in this task, from the request, applyConfiguration or an adapter, takes
        // the FAILED path; the state never returns to UNINITIALIZED, so start cannot run again on
        // this instance.
        executor.submit(() -> {
            try {
                Sdk.InitializationResponse response = instantiationClient.requestInitialization(gameId, installationId,
                        DataPrivacy.getConsentMap(context));
                components.applyConfiguration(response.getHostNames(), response.getSdkConfiguration());
                initConfig = new AdapterInitializer(installationId, initTracker, biddingTokenFetcher);
                for (Sdk.InitializationResponse.AdapterClass adapterClass : response.getAdapterClassesList()) {
                    initConfig.initializeAdapter(adapterClass, createAdapter(adapterContext, adapterClass), adapterClass.getInitParametersMap());
                }
                // The state is set before listeners are notified, so an initialize call after this
                // point gets onInitializationComplete directly instead of being queued.
                initState.set(InitializationState.INITIALIZED);
                initStateName = InitializationState.INITIALIZED.name();
                eventTracker.logInitializeSuccess(gameId, installationId);
                timeoutPolicy.execute(this::notifyInitializationComplete);
            } catch (Throwable t) {
                initState.set(InitializationState.FAILED);
                initStateName = InitializationState.FAILED.name();
                eventTracker.logInitializeFailed(gameId, installationId);
                timeoutPolicy.execute(() -> {
                    for (IInitializationListener waiting : initListeners) {
                        // String.valueOf turns a null exception message into the text "null".
                        new InitializationFailedRunnable(waiting, t, String.valueOf(t.getMessage())).run();
                    }
                    initListeners.clear();
                });
            }
        });
    }

    @Override
    public final String getInstallationId() {
        return installationId;
    }

    /**
     * Maps the response's network name to an AdNetwork and wraps the manager's initialization
     * adapter; if that throws IllegalArgumentException it logs the error and returns null, which
     * start passes to initializeAdapter as is.
     */
    public final AdapterWrapper createAdapter(ContextHolder contextHolder, Sdk.InitializationResponse.AdapterClass adapterClass) {
        try {
            AdNetwork adNetwork = SdkHelpers.adNetworkOf(adapterClass.getAdnetworkName());
            Adapter adapter = MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(adNetwork);
            return new NetworkAdapterWrapper(contextHolder, adapter, adNetwork);
        } catch (IllegalArgumentException e) {
            MediationLogger.error("AdapterFactory.getAdapter(" + adapterClass.getAdnetworkName().name() + ") failed with exception " + e.getMessage());
        }

        return null;
    }

    public final void notifyInitializationComplete() {
        for (IInitializationListener listener : initListeners) {
            listener.onInitializationComplete();
        }
        // Clearing after the loop keeps a later notification from calling the same listeners
        // again.
        initListeners.clear();
    }

}
