/*
 * Base for mediated ad units. Each unit owns one ad unit's state machine and uses shared
 * collaborators to run load and show requests. load counts and rate-limits the request and passes
 * it through the state machine. It then records tracking events under a fresh request id and
 * submits two tasks to the executor, the second being a LoadAdRunnable that carries the listener
 * and start time. show passes the state machine, shows the adapter held in adRef if there is one,
 * and reports the show with the load duration. The AtomicReference fields hold what a load
 * produced and are read by show and the failure reports.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import com.unity3d.mediation.ad.AdUnit;
import com.unity3d.mediation.ad.IllegalAdStateException;
import com.unity3d.mediation.ad.LoadListener;
import com.unity3d.mediation.ad.ShowListener;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.AdapterShowListener;
import com.unity3d.mediation.mediationadapter.ad.ShowableAdapter;
import com.unity3d.mediation.reporting.CrashReporter;
import com.unity3d.mediation.tracking.ClientEventLogger;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.tracking.v2.proto.AdEventDetails;
import com.unity3d.mediation.utilities.AdvertisingIdSource;
import com.unity3d.mediation.waterfallservice.AdapterFactory;
import com.unity3d.mediation.utilities.MediationLogger;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base class for generating UnityAds Ad Units
 */
public abstract class AbstractAdUnit<A extends ShowableAdapter> {
    public final Activity activity;
    public final String adUnitId;
    public final AdEventDetails usageType;
    public final ExecutorService executor;
    public final ClientEventLogger eventLogger;
    public final DeviceInfo deviceInfo;
    public final AdapterRegistry configProvider;
    public final AdvertisingIdSource advertisingIdSource;
    public final TrackingReporter tracker;
    public final SdkInfoProvider installationInfo;
    /**
     * Holds the unit's AdState. Its load() and show() throw IllegalAdStateException when the
     * current state forbids the step, and load and show here turn that into listener errors.
     */
    public final AdUnit stateMachine;
    public final ConfigurationFetcher waterfallFactory;
    public final AdRequestHandler stateCallbacks;
    /**
     * The adapter to show; while it is null, show reports AD_NOT_LOADED through notifyShowFailed.
     */
    public final AtomicReference<A> adRef = new AtomicReference<>();
    public final LoadRateLimiter loadLimits;
    public final ImpressionData.Builder impressionData;
    public final AtomicReference<String> placementId = new AtomicReference<>();
    public final String packageName;
    public final AtomicReference<AdNetwork> adNetwork = new AtomicReference<>();
    public final AtomicReference<Enums.UsageType> loadedUsageType = new AtomicReference<>();
    /**
     * show reads getInstanceId() from this after showAd returns, so it needs a value by then, not
     * only before notifyShowFailed.
     */
    public final AtomicReference<WaterfallInfo> trackingInfo = new AtomicReference<>();
    /**
     * Replaced by each accepted load; before the first load, logShowCalled receives null from it.
     */
    public final AtomicReference<String> requestId = new AtomicReference<>();
    public final CrashReporter reporter;
    public volatile boolean active = false;
    public long loadDurationMs = 0L;

    /**
     * Takes every collaborator from the shared MediationComponents.INSTANCE, passed in the order
     * of the full constructor's parameters.
     */
    public AbstractAdUnit(Activity activity, String adUnitId, AdEventDetails trackingMetadata) {
        // Arguments are matched by position, not by name. For example, MediationComponents'
        // adController becomes installationInfo, configService becomes waterfallFactory, and
        // waterfallFactory becomes stateCallbacks.
        this(activity, adUnitId,
            trackingMetadata, MediationComponents.INSTANCE.executorService,
            MediationComponents.INSTANCE.eventTracker,
            MediationComponents.INSTANCE.trackingService,
            MediationComponents.INSTANCE.loadTracker,
            MediationComponents.INSTANCE.adController,
            MediationComponents.INSTANCE.utilities,
            MediationComponents.INSTANCE.deviceInfo,
            MediationComponents.INSTANCE.configService,
            MediationComponents.INSTANCE.waterfallFactory,
            MediationComponents.INSTANCE.reporter,
            MediationComponents.INSTANCE.loadAttemptLimiter);
    }

    /**
     * Parameter names differ from the fields they fill: eventTracker fills tracker, adTracker
     * fills eventLogger, utils fills advertisingIdSource and trackingMetadata fills usageType.
     * Every collaborator is required, and requireNonNull throws NullPointerException at the first
     * null one, leaving the later fields unset.
     */
    public AbstractAdUnit(Activity activity, String adUnitId,
              AdEventDetails trackingMetadata,
              ExecutorService executor,
              TrackingReporter eventTracker,
              ClientEventLogger adTracker,
              AdapterRegistry configProvider,
              SdkInfoProvider installationInfo,
              AdvertisingIdSource utils,
              DeviceInfo deviceInfo,
              ConfigurationFetcher waterfallFactory,
              AdRequestHandler stateCallbacks,
              CrashReporter reporter,
              LoadRateLimiter loadLimits) {
        this.activity = Objects.requireNonNull(activity);
        this.adUnitId = Objects.requireNonNull(adUnitId);
        this.usageType = Objects.requireNonNull(trackingMetadata);
        this.installationInfo = Objects.requireNonNull(installationInfo);
        this.executor = Objects.requireNonNull(executor);
        this.eventLogger = Objects.requireNonNull(adTracker);
        this.configProvider = Objects.requireNonNull(configProvider);
        this.advertisingIdSource = Objects.requireNonNull(utils);
        this.tracker = Objects.requireNonNull(eventTracker);

        // This runs before the other collaborators are assigned, so it must only rely on
        // installationInfo, which getAppId() reads and which is already set.
        this.tracker.reportBannerCreated(getAppId(), trackingMetadata, adUnitId, null);
        this.deviceInfo = Objects.requireNonNull(deviceInfo);
        this.waterfallFactory = Objects.requireNonNull(waterfallFactory);
        this.stateCallbacks = Objects.requireNonNull(stateCallbacks);
        // Each unit builds its own state machine and impression builder; every other collaborator
        // is passed in.
        this.stateMachine = new AdUnit(adUnitId);
        this.impressionData = new ImpressionData.Builder();
        this.packageName = activity.getPackageName();

        this.reporter = Objects.requireNonNull(reporter);
        this.loadLimits = Objects.requireNonNull(loadLimits);
    }

    /**
     * Subclasses supply the adapter factory for their ad format; A ties it to the adapter type
     * held in adRef.
     */
    public abstract AdapterFactory<A> getWaterfallProvider();

    /**
     * Passes only the Throwable's message, so a Throwable without a message reaches the listener
     * as null; nothing is logged or tracked here.
     */
    public static void notifyLoadFailed(LoadListener listener, LoadError error, Throwable t) {
        listener.onLoadFailed(error,
                t.getMessage());
    }

    /**
     * Every tracking call goes through here, so the app id is read from installationInfo each
     * time.
     */
    public final String getAppId() {
        return installationInfo.getAppId();
    }

    /**
     * Delegates to the state machine, so the result reflects the changes made by load, show and
     * notifyShowFailed.
     */
    public AdState getAdState() {
        return stateMachine.getState();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * A null listener records an ACTION_BLOCKED event and then throws. State errors from show()
     * reach the listener as AD_NOT_LOADED. Any other Throwable goes to the executor, and the
     * listener is not called from here.
     */
    public void show(ShowListener listener, AdapterShowListener adObjectData) {
        if (listener == null) {
            String message = String.format("AdUnit with adUnitId: %s can't be shown. ShowListener is null.", adUnitId);
            reportBlocked(message);
            throw new IllegalArgumentException("You must pass in a valid ShowListener.");
        }

        try {
            // A state that forbids showing throws here, before logShowCalled, so a rejected show
            // is neither logged as called nor shown.
            stateMachine.show();
            eventLogger.logShowCalled(
                    getAppId(),
                    adUnitId,
                    requestId.get(),
                    installationInfo.getInstallationId());
            // Passing the state machine without an adapter goes through notifyShowFailed, which
            // resets the state to UNLOADED.
            if (null != adRef.get()) {
                adRef.get().showAd(activity, adObjectData);
                // The show is reported only after showAd returns; if showAd throws, the catch-all
                // below hands the Throwable to the crash reporter and no show is reported.
                tracker.reportShow(getAppId(), usageType, adUnitId,
                        trackingInfo.get().getInstanceId(), adNetwork.get(), loadedUsageType.get(), loadDurationMs);
                // loadDurationMs is reset once it has been reported with the show, so the next show
                // starts from zero.
                loadDurationMs = 0L;
            } else {
                notifyShowFailed(listener, ShowError.AD_NOT_LOADED, "the mediation ad was null");
            }
        } catch (IllegalAdStateException exception) {
            // A missing exception message is reported and passed to the listener as "UNKNOWN".
            String exceptionMessage = exception.getMessage() == null ? "UNKNOWN" : exception.getMessage();
            reportBlocked(exceptionMessage);
            listener.onShowFailed(ShowError.AD_NOT_LOADED, exceptionMessage);
        } catch (Throwable t) {
            // The crash report runs on the executor, so show returns without waiting for it.
            executor.submit(() -> reporter.onCrash(t));
        }
    }

    /**
     * Order matters here. loadLimits.countLoad counts every request, even ones rejected later.
     * loadLimits.countUnloadedLoad counts only requests made while UNLOADED. loadLimits.checkLoadLimit
     * may throw LoadRateLimiter.LimitExceededException, and that happens before stateMachine.load(),
     * so a throttled request leaves the state unchanged.
     */
    public void load(LoadListener loadListener) {
        // A null listener throws before anything is counted, unlike show, which records an event
        // first.
        if (loadListener == null) {
            throw new IllegalArgumentException("You must pass in a valid LoadListener.");
        }

        try {
            loadLimits.countLoad(adUnitId);
            // For example, a second load while LOADING adds only to the total count and skips the
            // limit check. If the state machine then rejects it with state LOADING, the listener
            // gets AD_UNIT_LOADING.
            if (stateMachine.getState() == AdState.UNLOADED) {
                loadLimits.countUnloadedLoad(adUnitId);
                loadLimits.checkLoadLimit(adUnitId);
            }
            stateMachine.load();
            // Each accepted load gets a new random id. Show tracking later reads the same id from
            // requestId.
            requestId.set(UUID.randomUUID().toString());
            eventLogger.logLoadCalled(
                    getAppId(),
                    adUnitId,
                    requestId.get(),
                    installationInfo.getInstallationId());
            tracker.reportAdUnitLoad(getAppId(), usageType, adUnitId,
                loadLimits.getTotalLoadCount(adUnitId), loadLimits.getUnloadedLoadCount(adUnitId), null);
            // The start time is taken before the tasks are submitted, so any time they spend
            // queued on the executor comes after it.
            final long loadRequestStart = SystemClock.elapsedRealtime();
            // This task hands the activity to the advertising id source (see MediationTaskRunnable,
            // kind 1) and is submitted before the load task.
            executor.submit(new MediationTaskRunnable(this, 1));
            executor.submit(new LoadAdRunnable(this, loadListener, loadRequestStart));
        } catch (final IllegalAdStateException exception) {
            // The exception carries the state that blocked the load. LOADED counts as success, and
            // the listener hears onLoaded at once.
            final AdState state = exception.state;
            if (state == AdState.LOADED) {
                loadListener.onLoaded();
            } else {
                final LoadError errorType;
                if (state == AdState.LOADING) {
                    errorType = LoadError.AD_UNIT_LOADING;
                } else if (state == AdState.SHOWING) {
                    errorType = LoadError.AD_UNIT_SHOWING;
                } else {
                    // Any state other than LOADED, LOADING and SHOWING maps to UNKNOWN.
                    errorType = LoadError.UNKNOWN;
                }
                loadListener.onLoadFailed(errorType,
                    exception.message);
            }
        } catch (LoadRateLimiter.LimitExceededException exception) {
            // A throttled request has already been counted by countLoad and countUnloadedLoad
            // before the listener hears TOO_MANY_LOAD_REQUESTS.
            loadListener.onLoadFailed(LoadError.TOO_MANY_LOAD_REQUESTS, exception.getMessage());
        }
    }

    /**
     * The event is recorded and the state reset to UNLOADED before the listener hears about it.
     * trackingInfo must already hold a value.
     */
    public final void notifyShowFailed(ShowListener showListener, ShowError error, String reason) {
        String message = String.format("Ad failed to show because %s.", reason);
        // The tracked error is always AD_NOT_LOADED, whatever error the listener receives.
        tracker.reportShowFailed(getAppId(), usageType, adUnitId,
                trackingInfo.get().getInstanceId(), placementId.get(), adNetwork.get(), loadedUsageType.get(),
                com.unity3d.mediation.errors.AdUnitShowError.AD_NOT_LOADED, message);
        // Resetting to UNLOADED lets the next load pass the state machine and go through the
        // unloaded-load limit check again.
        stateMachine.setState(AdState.UNLOADED);
        showListener.onShowFailed(error, message);
    }

    public final void notifyLoadFailed(final long loadStart,
                        final LoadError errorType,
                        final Throwable t,
                        LoadListener loadListener) {
        // runOnUiThread runs the listener at once when called on the UI thread and posts it
        // otherwise, so it may come before or after the logging and tracking below.
        activity.runOnUiThread(new DispatchRunnable(loadListener, errorType, t, 0));
        // t must not be null, since its toString() is called here and its message is used by the
        // dispatch.
        MediationLogger.error(t.toString(), null);
        tracker.reportLoadFailed(getAppId(), usageType, adUnitId,
            "00000000-0000-0000-0000-000000000000", errorType, loadStart, null);
    }

    /**
     * Used for shows rejected before any ad is chosen, so the instance id and placement are empty
     * and the network and usage type are UNKNOWN.
     */
    public final void reportBlocked(String message) {
        tracker.reportShowFailed(getAppId(), usageType,
                adUnitId, "", "", com.unity3d.mediation.mediationadapter.AdNetwork.UNKNOWN, Enums.UsageType.UNKNOWN_USAGE_TYPE,
                com.unity3d.mediation.errors.AdUnitShowError.ACTION_BLOCKED, message);
    }
}
