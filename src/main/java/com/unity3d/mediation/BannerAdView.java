/*
 * A FrameLayout that loads and shows a mediated banner ad unit. load checks the AdUnit state
 * machine, stamps a fresh request id and latch, then works on the background executor. There it
 * fetches the configuration, builds a waterfall and passes it to the shared AdRequestHandler with
 * a WaterfallLoadCallback. A loaded adapter goes on to a BannerShowTask, and a failed waterfall
 * goes to an AdUpdateRunnable. Attaching reports the banner and moves a LOADED unit to SHOWING.
 * The view's atomic fields are shared between the main thread and these background tasks.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.unity3d.mediation.ad.AdUnit;
import com.unity3d.mediation.ad.IllegalAdStateException;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdType;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.tracking.SdkWaterfallInfo;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.tracking.v2.proto.AdEventDetails;
import com.unity3d.mediation.utilities.ViewVisibilityTracker;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A banner ad unit in a view: loads the banner waterfall line item by line item, shows the banner
 * of the first line item that loads and reports to its listener.
 */
public class BannerAdView extends FrameLayout {
    public static int sharedState;
    public final Activity activity;
    public final String adUnitId;
    public final BannerAdViewSize size;
    /**
     * Every service below is read from the MediationComponents singleton when the view is
     * constructed, so it must be set up before any BannerAdView is created.
     */
    public final ExecutorService backgroundExecutor = MediationComponents.INSTANCE.executorService;
    public final TrackingReporter tracker = MediationComponents.INSTANCE.eventTracker;
    public final SdkInfoProvider installationInfo = MediationComponents.INSTANCE.adController;
    public final AdapterRegistry configProvider = MediationComponents.INSTANCE.loadTracker;
    public final ConfigurationFetcher configurationFetcher = MediationComponents.INSTANCE.configService;
    public final AdRequestHandler waterfallRunner = MediationComponents.INSTANCE.waterfallFactory;
    public final TaskExecutor mainThreadRunner = MediationComponents.INSTANCE.lifecycleHelper;
    public final ActivityStateMonitor refreshHandler;
    public PausableTaskScheduler refreshScheduler;
    public final AdUnit stateMachine;
    public final ImpressionData.Builder impressionData = new ImpressionData.Builder();
    public IBannerAdViewListener listener;
    /**
     * Volatile because load swaps in a new latch on the calling thread while failLoad counts it
     * down on the background executor. One latch is counted down per failed load.
     */
    public volatile CountDownLatch loadLatch = new CountDownLatch(1);
    public long lastLoadTimestamp;
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final AtomicReference<String> requestId = new AtomicReference<>();
    public final AtomicReference<String> sessionId = new AtomicReference<>();
    public final AtomicReference<BannerAdapter> adapter = new AtomicReference<>();
    public final AtomicReference<String> lineItemId = new AtomicReference<>();
    /**
     * Feeds the attempt number: loadNextLineItem passes one more than this value. While it stays
     * 0, the attempt is 1.
     */
    public final AtomicInteger loadedIndex = new AtomicInteger(0);
    public final AtomicReference<String> loadedLineItem = new AtomicReference<>();
    public final AtomicReference<AdNetwork> loadedAdNetwork = new AtomicReference<>();
    public final AtomicReference<Enums.UsageType> loadedUsageType = new AtomicReference<>();
    public final AtomicReference<ViewVisibilityTracker> visibilityTracker = new AtomicReference<>();

    public BannerAdView(Activity activity, String adUnitId, BannerAdViewSize size) {
        super(activity);
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.size = size;
        this.stateMachine = new AdUnit(adUnitId);
        this.refreshHandler = new ActivityStateMonitor(MediationComponents.INSTANCE.applicationHolder, activity);
        // A creation event is reported as soon as the view exists, before any load, with no
        // extras.
        tracker.reportBannerCreated(installationInfo.getAppId(), AdEventDetails.AD_UNIT_FORMAT_BANNER, adUnitId, null);
    }

    // Main-thread steps that the shared runnables call: notifyClicked reports a click to the listener
    // (as MediationTaskRunnable 0 does), loadAttached starts the attached banner's load (as
    // onAttachedToWindow posts through AdActionRunnable 0).
    public static void notifyClicked(BannerAdView banner) {
        // Needs a listener to be set first, because the listener is called without a null check.
        banner.listener.onBannerAdViewClicked(banner);
    }

    public static void loadAttached(BannerAdView banner) {
        // BannerAttachRunnable kind 1 reports the attach on the background executor and turns a
        // LOADED unit into SHOWING.
        banner.backgroundExecutor.submit(new BannerAttachRunnable(banner, 1));
    }

    public static String accessGameId(BannerAdView banner) {
        return banner.installationInfo.getAppId();
    }

    public static String accessAdUnitId(BannerAdView banner) {
        return banner.adUnitId;
    }

    public static String accessSessionId(BannerAdView banner) {
        return banner.sessionId.get();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(IBannerAdViewListener listener) {
        this.listener = listener;
    }

    /**
     * Loads a banner. A banner that is loading, loaded or showing reports a failed load instead,
     * with the error of its state as ad units map it.
     */
    public void load() {
        try {
            stateMachine.load();
        } catch (IllegalAdStateException exception) {
            // Maps the state that refused the load to an error: LOADING gives AD_UNIT_LOADING and
            // SHOWING gives AD_UNIT_SHOWING. Any other state, such as LOADED, gives UNKNOWN.
            LoadError error = exception.state == AdState.LOADING ? LoadError.AD_UNIT_LOADING
                    : exception.state == AdState.SHOWING ? LoadError.AD_UNIT_SHOWING : LoadError.UNKNOWN;
            if (listener != null) {
                mainThreadRunner.execute(new BannerErrorRunnable(this, error, exception));
            }
            // A refused load returns before touching the request id or the latch, so the load
            // already running keeps both.
            return;
        }
        requestId.set(UUID.randomUUID().toString());
        // Each accepted load gets a new latch, since an earlier one may already have been counted
        // down to zero.
        loadLatch = new CountDownLatch(1);
        // elapsedRealtime is monotonic, so durations measured from startTime aren't affected by
        // wall-clock changes.
        final long startTime = SystemClock.elapsedRealtime();
        backgroundExecutor.submit(() -> {
            try {
                // The scrub_pii flag comes from the same preferences file that DataPrivacy reads
                // for consent, and defaults to false when absent.
                AdObjectData adObject = new AdObjectData<>(AdEventDetails.AD_UNIT_FORMAT_BANNER, installationInfo.getAppId(),
                        adUnitId, activity.getPackageName(), DataPrivacy.getConsentMap(activity),
                        activity.getSharedPreferences("unity_mediation_data+privacy", 0).getBoolean("scrub_pii", false),
                        null, new BannerAdLoaderFactory(activity, size, this));
                Sdk.ConfigurationResponse configuration = configurationFetcher.fetchConfiguration(adObject, requestId.get(),
                        configProvider.getAdapters(installationInfo.getAppId(), adUnitId, AdType.BANNER),
                        installationInfo.getInstallationId());
                SdkWaterfallInfo trackingInfo = new SdkWaterfallInfo(configuration);
                // The waterfall's instance id becomes the session id that accessSessionId exposes
                // to other runnables.
                sessionId.set(trackingInfo.getInstanceId());
                loadNextLineItem(new WaterfallBuilder(configuration).buildWaterfall(), configuration, adObject, trackingInfo, startTime);
            } catch (LoadException exception) {
                // Both catch blocks return the unit to UNLOADED before reporting, so the next load
                // call passes the state check again. Any throwable other than LoadException
                // reports UNKNOWN.
                stateMachine.setState(AdState.UNLOADED);
                failLoad(exception.loadError, exception);
            } catch (Throwable throwable) {
                stateMachine.setState(AdState.UNLOADED);
                failLoad(LoadError.UNKNOWN, throwable);
            }
        });
    }

    private void failLoad(LoadError error, Throwable throwable) {
        if (listener != null) {
            mainThreadRunner.execute(new BannerErrorRunnable(this, error, throwable));
        }
        // The latch is released even when no listener is set, so anything waiting on this load
        // isn't left blocked.
        loadLatch.countDown();
    }

    /** Runs the waterfall; each load of this view counts one more. */
    public void loadNextLineItem(Waterfall waterfall, Sdk.ConfigurationResponse configuration, AdObjectData adObject,
                                 WaterfallInfo trackingInfo, long startTime) {
        // Calls the request handler with the current request id. The WaterfallLoadCallback
        // captures every argument, so a failure or success can continue this same load.
        int attempt = loadedIndex.get() + 1;
        waterfallRunner.handle(waterfall, new WaterfallLoadCallback(this, waterfall, configuration, adObject, trackingInfo, startTime, attempt),
                adObject, trackingInfo, requestId.get(), startTime, attempt);
    }

    public void onLineItemFailed(Waterfall waterfall, Sdk.ConfigurationResponse configuration, AdObjectData adObject,
                                 WaterfallInfo trackingInfo, long startTime, int attempt, LoadError error, String message) {
        // The failure is handed to an AdUpdateRunnable on the background executor rather than
        // handled on the thread that reported it.
        backgroundExecutor.submit(new AdUpdateRunnable(this, attempt, 0L, waterfall, configuration, adObject, trackingInfo, error, message));
    }

    /** The visibility of the shown banner, for the diagnostic events. */
    public TrackingReporter.EventMaps getDiagnosticsEventExtras() {
        TrackingReporter.EventMaps extras = new TrackingReporter.EventMaps();
        ViewVisibilityTracker tracker = visibilityTracker.get();
        // With no visibility tracker yet, such as before a banner is shown, the extras go back
        // empty.
        if (tracker != null) {
            extras.eventParams.put("VISIBILITY", tracker.visibility.get().name());
            extras.eventCounts.put("WIDTH", tracker.width.get());
            extras.eventCounts.put("HEIGHT", tracker.height.get());
        }
        return extras;
    }

    /** Removes the banner and releases its adapter; the view can't load again. */
    public void destroy() {
        // compareAndSet lets only the first of any concurrent calls tear the view down.
        if (destroyed.compareAndSet(false, true)) {
            removeAllViews();
            // getAndSet takes the adapter out atomically, so it is destroyed once and a later swap
            // sees null.
            BannerAdapter current = adapter.getAndSet(null);
            if (current != null) {
                current.destroy();
            }
            backgroundExecutor.submit(new CallbackRunnable(new BannerLoadListener(this), 0));
            stateMachine.setState(AdState.UNLOADED);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The load starts from a runnable posted to the view's UI queue, so it runs after this
        // attach callback returns.
        post(new AdActionRunnable(this, 0));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reports the line item, network and usage type recorded for the loaded banner. These are
        // null if nothing loaded.
        tracker.reportBannerAdDetach(installationInfo.getAppId(), adUnitId, loadedLineItem.get(), loadedAdNetwork.get(),
                loadedUsageType.get(), stateMachine.getState(), getDiagnosticsEventExtras());
    }

    /** Hears the waterfall: a ready adapter goes on to show its banner, a failure ends this load. */
    public static final class WaterfallLoadCallback implements LoadCallback {
        public final BannerAdView bannerAdView;
        public final Waterfall waterfall;
        public final Sdk.ConfigurationResponse configuration;
        public final AdObjectData adObject;
        public final WaterfallInfo trackingInfo;
        public final long startTime;
        public final int attempt;

        WaterfallLoadCallback(BannerAdView view, Waterfall waterfall, Sdk.ConfigurationResponse configuration, AdObjectData adObject,
          WaterfallInfo trackingInfo, long startTime, int attempt) {
            this.bannerAdView = view;
            this.waterfall = waterfall;
            this.configuration = configuration;
            this.adObject = adObject;
            this.trackingInfo = trackingInfo;
            this.startTime = startTime;
            this.attempt = attempt;
        }

        @Override
        public void onLoadFailed(LoadError error) {
            // Every failed waterfall carries the fixed message "No line item loaded", whatever the
            // error.
            bannerAdView.onLineItemFailed(waterfall, configuration, adObject, trackingInfo, startTime, attempt, error, "No line item loaded");
        }

        @Override
        public void onLoaded(Object ad, LineItem lineItem) {
            // The cast relies on banner waterfalls delivering the BannerAdapter itself as the ad,
            // as BannerListenerAdapter does. The show work goes to the background executor with
            // the request id current at that moment.
            bannerAdView.backgroundExecutor.submit(new BannerShowTask(this, (BannerAdapter) ad, lineItem, configuration, waterfall, adObject,
                    trackingInfo, bannerAdView.requestId.get(), startTime, attempt));
        }
    }

    /** The banner shown: its impression and its end are reported for it. */
    public static final class BannerLoadListener {
        /**
         * Carries the banner for the CallbackRunnable that destroy submits.
         */
        public final BannerAdView banner;

        public BannerLoadListener(BannerAdView banner) {
            this.banner = banner;
        }
    }

    /** A click on the shown banner. */
    public static final class BannerClick {
        /**
         * Holds the view the click belongs to.
         */
        public final BannerAdView bannerAdView;

        public BannerClick(BannerAdView view) {
            this.bannerAdView = view;
        }
    }
}
