/*
 * Runs the mediation SDK end to end under Robolectric against a local MediationServer. Tests
 * register ad units on the server, initialize the SDK, load and show ads, then check the callbacks
 * collected in events and the protobuf bodies the server received. Callbacks arrive
 * asynchronously, so each step waits in until, which drains the main looper until a condition
 * holds. setUp points the SDK at the server through a system property and clears
 * MediationComponents.INSTANCE so every test starts uninitialized; tearDown stops the server.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.facebookadapter.FacebookTokenInitializer;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdapterInitListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterSdkError;
import com.unity3d.mediation.retrymanager.RetryExecutor;
import com.unity3d.mediation.s2s.v1.proto.S2SEvents;
import com.unity3d.mediation.server.MediationServer;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvent;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents;

import kotlin.Unit;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The mediation SDK against its service stand-in: initialization, then interstitial, rewarded and
 * banner loads through the served waterfall.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    /**
     * Recreated for each test; adUnit, adapters and the initializeStatus and initializeGarbled
     * flags shape its answers, and received(path) returns the raw request bodies sent to that
     * path.
     */
    private MediationServer server;
    private ActivityController<Activity> controller;
    private Activity activity;
    /**
     * Copy-on-write so that until and the assertions can read the list while SDK callbacks append
     * to it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for any free port, so the SDK can only reach the server through
        // baseUrl() below, never through a fixed address.
        server = new MediationServer(0);
        server.adapters.add(Enums.AdNetworkName.FACEBOOK);
        System.setProperty("mediation.instantiation.host", server.baseUrl());
        // Clearing the shared components makes the next initialize start from scratch instead of
        // reusing a state left by an earlier test.
        MediationComponents.INSTANCE = null;
        // setup() takes the activity through create, start and resume; the controller is kept so
        // the banner test can later pause, stop and destroy it.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        // This machine has no Play services to give an advertising id.
        shadowOf(activity.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls at most 500 times, 10 ms apart (about 5 s plus the work done), idling the main looper
     * on each pass because Robolectric runs posted main-thread work only when idled; the final
     * assertion prints the collected events if the condition never held.
     */
    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(events.toString(), done.getAsBoolean());
    }

    private void initialize() throws Exception {
        MediationSdk.initialize(activity, "game-1", new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                events.add("initialized");
            }

            @Override
            public void onInitializationFailed(SdkInitializationError error, String message) {
                events.add("init failed " + error);
            }
        });
        // Counts the events already present so the wait also works when the list is not empty, as
        // in the second initialize of the refusal test.
        int before = events.size();
        until(() -> events.size() > before);
    }

    private IInterstitialAdLoadListener interstitialLoad() {
        return new IInterstitialAdLoadListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd ad) {
                events.add("loaded");
            }

            @Override
            public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) {
                events.add("load failed " + error);
            }
        };
    }

    @Test
    public void initializationAsksTheServiceForTheGameAndCompletes() throws Exception {
        initialize();
        assertEquals(List.of("initialized"), events);
        // Parses the first body sent to the initialize endpoint as the request protobuf, to check
        // the game id travelled with it.
        Sdk.InitializationRequest request = Sdk.InitializationRequest.parseFrom(server.received("/v1/initialize").get(0));
        assertEquals("game-1", request.getAppId());
        // Checks the controller itself reached INITIALIZED, not only that the listener fired.
        assertEquals(InitializationState.INITIALIZED, MediationComponents.INSTANCE.adController.initState.get());
        assertEquals("1.0.0", MediationComponents.INSTANCE.adController.getSdkVersion());
    }

    @Test
    public void aRefusedOrGarbledInitializationReachesTheListener() throws Exception {
        // A 503 answer makes the first attempt fail.
        server.initializeStatus = 503;
        initialize();
        server.initializeStatus = 200;
        // Then a 200 whose body is garbled makes the second attempt fail too; INSTANCE is cleared
        // first so the SDK initializes again instead of keeping the first attempt's result.
        server.initializeGarbled = true;
        MediationComponents.INSTANCE = null;
        initialize();
        // One failure event per attempt, and the last attempt leaves the state FAILED.
        assertEquals(2, events.size());
        for (String event : events) {
            assertTrue(event, event.startsWith("init failed"));
        }
        assertEquals(InitializationState.FAILED, MediationComponents.INSTANCE.adController.initState.get());
    }

    @Test
    public void anAdapterThatFailsToInitializeIsReported() throws Exception {
        // With initializes false and initialized reset, the Facebook adapter's initialization
        // fails; initialize() still waits only for the SDK's own callback, so the failure is
        // observed through diagnostics.
        AudienceNetworkAds.initializes = false;
        AudienceNetworkAds.initialized = false;
        try {
            initialize();
        } finally {
            // Restored in finally because the field is static and would otherwise affect later
            // tests.
            AudienceNetworkAds.initializes = true;
        }
        // Adapter results reach the diagnostic endpoint separately from the SDK callback, hence a
        // second wait.
        until(() -> diagnostics().contains(DiagnosticEvent.EVENT_TYPE_ADAPTER_INIT_FAILED));
        assertFalse(diagnostics().contains(DiagnosticEvent.EVENT_TYPE_ADAPTER_INIT_SUCCESS));
    }

    /**
     * Parses every diagnostic body received so far into its event type; the list is copied first
     * so requests arriving meanwhile do not disturb the iteration, and an unparsable body fails
     * the test.
     */
    private List<DiagnosticEvent> diagnostics() {
        List<DiagnosticEvent> types = new ArrayList<>();
        for (byte[] body : new ArrayList<>(server.received("/api/v2/diagnostic"))) {
            try {
                types.add(DiagnosticEvents.DiagnosticsEvent.parseFrom(body).getEventType());
            } catch (InvalidProtocolBufferException e) {
                throw new AssertionError(e);
            }
        }
        return types;
    }

    @Test
    public void anInterstitialLoadsFromTheWaterfallShowsAndReportsItsImpression() throws Exception {
        // inter-1 is offered as an interstitial unit with Facebook in its waterfall.
        server.adUnit("inter-1", Enums.AdUnitFormat.INTERSTITIAL, Enums.AdNetworkName.FACEBOOK);
        initialize();
        InterstitialAd ad = new InterstitialAd(activity, "inter-1");
        ad.load(interstitialLoad());
        // More than one event means initialized plus the load result.
        until(() -> events.size() > 1);
        ad.show(new IInterstitialAdShowListener() {
            @Override
            public void onInterstitialShown(InterstitialAd shown) {
                events.add("shown");
            }

            @Override
            public void onInterstitialClicked(InterstitialAd clicked) {
                events.add("clicked");
            }

            @Override
            public void onInterstitialClosed(InterstitialAd closed) {
                events.add("closed");
            }

            @Override
            public void onInterstitialFailedShow(InterstitialAd failed, ShowError error, String message) {
                events.add("show failed " + error);
            }

            @Override
            public void onInterstitialImpression(InterstitialAd shown, ImpressionData impressionData) {
                events.add("impression " + impressionData.revenue + " " + impressionData.adSourceName);
            }
        });
        // Five events: initialized and loaded, then shown, impression and closed from the show.
        until(() -> events.size() > 4);
        assertEquals(List.of("initialized", "loaded", "shown", "impression 1.5 FACEBOOK", "closed"), events);
        // Showing also posts ad unit events to the server.
        assertFalse(server.received("/api/v1/adunitevent").isEmpty());
        // The waterfall request carries the device's information; with no Play services there is
        // no advertising id.
        Sdk.ConfigurationRequest request = Sdk.ConfigurationRequest.parseFrom(server.received("/v1/waterfall").get(0));
        assertEquals(android.os.Build.MODEL, request.getDeviceInformation().getModel());
        assertEquals("", request.getPrivacyInformation().getIfa());
    }

    @Test
    public void aRewardedAdRewardsAndSendsTheRedeemEvent() throws Exception {
        server.adUnit("rewarded-1", Enums.AdUnitFormat.REWARDED, Enums.AdNetworkName.FACEBOOK);
        initialize();
        RewardedAd ad = new RewardedAd(activity, "rewarded-1");
        ad.load(new IRewardedAdLoadListener() {
            @Override
            public void onRewardedLoaded(RewardedAd loaded) {
                events.add("loaded");
            }

            @Override
            public void onRewardedFailedLoad(RewardedAd failed, LoadError error, String message) {
                events.add("load failed " + error);
            }
        });
        until(() -> events.size() > 1);
        // Only reward, closed and show failures are recorded; the other callbacks are empty so
        // they cannot change the expected list.
        ad.show(new IRewardedAdShowListener() {
            @Override
            public void onRewardedShown(RewardedAd shown) {
            }

            @Override
            public void onRewardedClicked(RewardedAd clicked) {
            }

            @Override
            public void onRewardedCompleted(RewardedAd completed) {
            }

            @Override
            public void onRewardedClosed(RewardedAd closed) {
                events.add("closed");
            }

            @Override
            public void onRewardedReward(RewardedAd rewarded, IReward reward) {
                events.add("reward");
            }

            @Override
            public void onRewardedFailedShow(RewardedAd failed, ShowError error, String message) {
                events.add("show failed " + error);
            }

            @Override
            public void onRewardedImpression(RewardedAd shown, ImpressionData impressionData) {
            }
        }, new RewardedAdShowOptions(new RewardedAdShowOptions.S2SRedeemData("user-7", "level 3")));
        // Waits for both the close and the redeem request, since the request may reach the server
        // after the listener callbacks.
        until(() -> events.contains("closed") && !server.received("/api/v1/events").isEmpty());
        // Reward must come before closed.
        assertEquals(List.of("initialized", "loaded", "reward", "closed"), events);
        S2SEvents.S2SEvent redeem = S2SEvents.S2SEvent.parseFrom(server.received("/api/v1/events").get(0));
        assertEquals("user-7", redeem.getUserId());
        assertEquals("rewarded-1", redeem.getAdUnitId());
    }

    @Test
    public void aNewFacebookTokenInitializerAnswersWithTheToken() throws Exception {
        // Runs the Facebook token initializer on its own, without SDK initialization, and expects
        // success carrying the bidder token.
        new FacebookTokenInitializer().initialize(activity, new AdapterInitListener() {
            @Override
            public void onSuccess(String token) {
                events.add("token " + token);
            }

            @Override
            public void onFailure(AdapterSdkError error, String message) {
                events.add("no token " + error);
            }
        });
        until(() -> !events.isEmpty());
        assertEquals(List.of("token stand-in-bidder-token"), events);
    }

    @Test
    public void aRefusedRequestThatIsNotForwardedIsReleased() {
        // No retries are allowed and the callback argument below is null, so the refused response
        // is not passed on and the executor itself must close its body.
        RetryExecutor retries = new RetryExecutor();
        retries.maxRetries = 0;
        List<String> closed = new ArrayList<>();
        // The body's source records its own close, so the test can see whether the body was
        // released.
        BufferedSource source = Okio.buffer(new ForwardingSource(new Buffer()) {
            @Override
            public void close() throws IOException {
                closed.add("body");
                super.close();
            }
        });
        // A 503 built by hand; no network is used, because the lambda given to execute answers
        // with it synchronously.
        Response refused = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(503).message("Service Unavailable")
                .body(ResponseBody.create(null, 0, source)).build();
        retries.execute(callback -> {
            callback.onResponse(refused);
            return Unit.INSTANCE;
        }, "event", null, 0);
        assertEquals(List.of("body"), closed);
    }

    @Test
    public void aFourthLoadWithinTheWindowIsRefused() throws Exception {
        // inter-1 is registered here without a network, so each load that reaches the waterfall
        // ends in NO_FILL.
        server.adUnit("inter-1", Enums.AdUnitFormat.INTERSTITIAL);
        initialize();
        InterstitialAd ad = new InterstitialAd(activity, "inter-1");
        // Drops the initialization event so the list holds only load results.
        events.clear();
        // Each load waits for its own result before the next starts; the first three get NO_FILL
        // and the fourth is refused with TOO_MANY_LOAD_REQUESTS instead of reaching the waterfall.
        for (int load = 1; load <= 4; load++) {
            int before = events.size();
            ad.load(interstitialLoad());
            until(() -> events.size() > before);
        }
        String noFill = "load failed " + LoadError.NO_FILL;
        assertEquals(List.of(noFill, noFill, noFill, "load failed " + LoadError.TOO_MANY_LOAD_REQUESTS), events);
    }

    @Test
    public void aBannerLoadsOnceAtATimeAndFailsWithNoBannerNetwork() throws Exception {
        server.adUnit("banner-1", Enums.AdUnitFormat.BANNER, Enums.AdNetworkName.FACEBOOK);
        initialize();
        BannerAdView banner = new BannerAdView(activity, "banner-1", new BannerAdViewSize(320, 50));
        banner.setListener(new IBannerAdViewListener() {
            @Override
            public void onBannerAdViewLoaded(BannerAdView view) {
                events.add("loaded");
            }

            @Override
            public void onBannerAdViewFailedLoad(BannerAdView view, LoadError error, String message) {
                events.add("load failed " + error);
            }

            @Override
            public void onBannerAdViewClicked(BannerAdView view) {
            }

            @Override
            public void onBannerAdViewRefreshed(BannerAdView view, LoadError error, String message) {
            }
        });
        // The second load is made while the first is still running and fails at once with
        // AD_UNIT_LOADING; the first then ends in NO_FILL, so the refusal is listed first.
        banner.load();
        banner.load();
        until(() -> events.size() > 2);
        assertEquals(List.of("initialized", "load failed " + LoadError.AD_UNIT_LOADING, "load failed " + LoadError.NO_FILL), events);
        // After the failed load the banner is back in UNLOADED and can be loaded again.
        assertEquals(AdState.UNLOADED, banner.stateMachine.getState());
        // Once its activity is destroyed, the application no longer holds the banner's monitor.
        List<?> callbacks = ReflectionHelpers.getField(activity.getApplication(), "mActivityLifecycleCallbacks");
        // Reads the Application's private list of lifecycle callbacks by reflection; the refresh
        // handler's callbacks must be registered before destroy so the later check shows they were
        // removed.
        assertTrue(callbacks.contains(banner.refreshHandler.lifecycleCallbacks));
        controller.pause().stop().destroy();
        assertFalse(callbacks.contains(banner.refreshHandler.lifecycleCallbacks));
    }
}
