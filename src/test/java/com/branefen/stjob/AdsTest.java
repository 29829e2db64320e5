/*
 * Checks the ad wrapper, BannerAdManager with the static AdConfig, on a home screen reached
 * through AppRun. setUp gives the backend Ann, three feed items and an interval of 2 for both
 * interstitial_interval and ad_interval, then resets AdConfig.adCounter. The network tests replace
 * App.config with settings parsed by Gson and build a new BannerAdManager for each network. The
 * unity runs also need a MediationServer that serves their ad unit. Setting MobileAds.fill to
 * false makes loads fail, and tearDown sets it back because it is a static field.
 */
package com.branefen.stjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.ads.androidsdk.sdk.holder.AdmobNativeHolder;
import com.branefen.stjob.Responsemodel.SettingsResponse;
import com.branefen.stjob.account.AccountRewardsListener;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.VideoActivity;
import com.branefen.stjob.ads.BannerAdManager;
import com.branefen.stjob.utils.AdConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.unity3d.mediation.MediationComponents;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.server.MediationServer;
import com.unity3d.mediation.s2s.v1.proto.S2SEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The ad wrapper on the home screen: settings, interstitials every N actions on each network,
 * banners of each network, native rows in the feed, the video screen's rewarded video.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.backend.signup(Map.of("name", "Ann", "email", "ann@example.com", "password", "secret1"));
        // Three feed items give the home list rows to click and room for a native row.
        for (int i = 0; i < 3; i++) {
            run.backend.feed.add(Map.of("title", "Read " + i, "coins", "3"));
        }
        run.backend.settings.put("interstitial_interval", 2);
        run.backend.settings.put("ad_interval", 2);
        // adCounter is static, so it is reset here; otherwise clicks from an earlier test would
        // shift when the interstitial shows.
        AdConfig.adCounter = 0;
    }

    @After
    public void tearDown() {
        MobileAds.fill = true;
        run.stop();
    }

    /**
     * The language dialog is dismissed so it does not cover the screen. Measuring and laying out
     * the list binds its rows, so getChildAt can return them.
     */
    private MainActivity home() throws Exception {
        MainActivity main = (MainActivity) run.logIn("ann@example.com", "secret1");
        main.languageDialog.dismiss();
        main.binding.content.recyclerView.measure(0, 0);
        main.binding.content.recyclerView.layout(0, 0, 480, 1600);
        return main;
    }

    // unity goes through the mediation SDK and its service stand-in, which serves the ad unit.
    private static MediationServer mediation(MainActivity main, String adUnitId, Enums.AdUnitFormat format) throws Exception {
        // The server offers one adapter and maps the given ad unit id and format to it.
        MediationServer mediation = new MediationServer(0);
        mediation.adapters.add(Enums.AdNetworkName.FACEBOOK);
        mediation.adUnit(adUnitId, format, Enums.AdNetworkName.FACEBOOK);
        // The host goes in as a system property. MediationComponents.INSTANCE is cleared so the
        // next ad request does not start from an earlier instance.
        System.setProperty("mediation.instantiation.host", mediation.baseUrl());
        MediationComponents.INSTANCE = null;
        // Declaring this action unbindable makes binding to the advertising-id service fail in the
        // shadow application.
        shadowOf(main.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        return mediation;
    }

    /**
     * Advances the main looper clock by the given time and runs the delayed tasks that fall due,
     * without sleeping in real time.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theThirdFeedActionShowsAnInterstitialWithTheServedIds() throws Exception {
        MainActivity main = home();
        assertEquals("admobInterstitialId-1", AdConfig.admobInterstitialId);
        // With interstitial_interval 2, the first two clicks only count and the third click shows
        // the ad.
        for (int action = 1; action <= 3; action++) {
            main.binding.content.recyclerView.getChildAt(0).performClick();
            wait(1000);
            assertEquals(action == 3, main.bannerAdManager.interstitialFormat.state.adShown);
        }
        // The counter is back at 0 after the ad shows.
        assertEquals(0, AdConfig.adCounter);
    }

    @Test
    public void eachNetworkShowsItsInterstitialAndAnUnknownOneNothing() throws Exception {
        MainActivity main = home();
        MediationServer mediation = mediation(main, "unityInterstitialId-1", Enums.AdUnitFormat.INTERSTITIAL);
        // "nowhere" is not one of the network names, so no interstitial is expected for it.
        for (String network : List.of("admob", "applovin", "ironsource", "adcolony", "fb", "unity", "startapp", "inmobi", "nowhere")) {
            // With interstitial_interval 0 the single showInterstitial call below is expected to
            // show the ad.
            App.config = new Gson().fromJson("{\"interstitial_type\":\"" + network + "\",\"interstitial_interval\":0}", SettingsResponse.class);
            BannerAdManager ads = new BannerAdManager(main);
            ads.interstitialFormat.zoneId = "zone-1";
            ads.showInterstitial();
            // unity's SDK loads on its own threads, in real time.
            for (int step = 0; step < 40 && !ads.interstitialFormat.state.adShown; step++) {
                wait(100);
                // Sleeping lets the SDK's own threads make progress while wait advances the
                // looper. The 40-step cap bounds each network to a few seconds.
                Thread.sleep(50);
            }
            // The network name is the assertion message, so a failure says which network failed.
            assertEquals(network, !network.equals("nowhere"), ads.interstitialFormat.state.adShown);
        }
        mediation.stop();
    }

    @Test
    public void anInterstitialThatFailsToLoadIsNotShown() throws Exception {
        MainActivity main = home();
        MobileAds.fill = false;
        App.config = new Gson().fromJson("{\"interstitial_type\":\"admob\",\"interstitial_interval\":0}", SettingsResponse.class);
        BannerAdManager ads = new BannerAdManager(main);
        ads.showInterstitial();
        // The looper runs six seconds ahead, past the delayed tasks; even then neither loaded nor
        // shown may be set.
        wait(6000);
        assertFalse(ads.interstitialFormat.state.adLoaded);
        assertFalse(ads.interstitialFormat.state.adShown);
    }

    @Test
    public void eachNetworkPutsItsBannerInTheScreensContainer() throws Exception {
        MainActivity main = home();
        // The home screen's own banner fills frame_container with one child.
        View admob = main.binding.content.bannerLayout.findViewById(R.id.frame_container);
        assertEquals(1, ((ViewGroup) admob).getChildCount());
        assertEquals(View.VISIBLE, admob.getVisibility());

        for (String network : List.of("fb", "applovin", "unity", "startapp", "admanager")) {
            App.config = new Gson().fromJson("{\"banner_type\":\"" + network + "\",\"banner_id\":\"b-1\"}", SettingsResponse.class);
            // A new BannerLayout for each network keeps children from the previous network out of
            // the count.
            BannerLayout layout = new BannerLayout(main, null);
            new BannerAdManager(main).loadBanner(layout);
            wait(100);
            // admanager fills frame_container like the home banner does; the other networks fill
            // rel_container.
            int container = network.equals("admanager") ? R.id.frame_container : R.id.rel_container;
            ViewGroup shown = layout.findViewById(container);
            assertEquals(network, 1, shown.getChildCount());
            assertEquals(network, View.VISIBLE, shown.getVisibility());
        }

        MobileAds.fill = false;
        App.config = new Gson().fromJson("{\"banner_type\":\"admob\",\"banner_id\":\"b-1\"}", SettingsResponse.class);
        BannerLayout failed = new BannerLayout(main, null);
        new BannerAdManager(main).loadBanner(failed);
        wait(100);
        // A banner that fails to load hides its container.
        assertEquals(View.GONE, failed.findViewById(R.id.frame_container).getVisibility());
    }

    @Test
    public void theFeedShowsANativeAdRowAfterEveryAdInterval() throws Exception {
        MainActivity main = home();
        // Three feed items plus one native row make four entries, and the entry at index 2 is
        // bound to an AdmobNativeHolder.
        assertEquals(4, main.feed.size());
        assertEquals(4, main.feed.get(2).type);
        assertTrue(main.binding.content.recyclerView.findViewHolderForAdapterPosition(2) instanceof AdmobNativeHolder);
    }

    @Test
    public void theVideoScreenShowsEachNetworksRewardedVideoFiveSecondsAfterTheRequest() throws Exception {
        MainActivity main = home();
        VideoActivity video = (VideoActivity) run.open(new Intent(main, VideoActivity.class));
        // Opening the screen sets AdConfig.videoAdNetwork from the backend settings.
        assertEquals("admob", AdConfig.videoAdNetwork);
        MediationServer mediation = mediation(main, "videoAdPlacementId-1", Enums.AdUnitFormat.REWARDED);
        for (String network : List.of("admob", "fb", "unity", "nowhere")) {
            AdConfig.videoAdNetwork = network;
            // adShowing is reset so each network's result is checked on its own.
            video.adShowing = false;
            new AccountRewardsListener(video, 4).onClick(null);
            // The loading dialog is already showing as soon as the click handler returns.
            assertTrue(video.loadingDialog.isShowing());
            // unity's SDK loads on its own threads, in real time.
            for (int step = 0; step < 40 && !video.videoAd.loaded; step++) {
                wait(100);
                Thread.sleep(50);
            }
            // Five seconds of looper time reaches the delayed show, which also closes the loading
            // dialog.
            wait(5000);
            assertFalse(video.loadingDialog.isShowing());
            assertEquals(network, !network.equals("nowhere"), video.adShowing);
        }
        // The last network, "nowhere", ends with the no-ads toast.
        assertEquals("Try Again No ads Available", ShadowToast.getTextOfLatestToast());
        // unity's reward goes to the server with the user's id.
        for (int step = 0; step < 40 && mediation.received("/api/v1/events").isEmpty(); step++) {
            // The event arrives from another thread, so this polls in real time for up to 40 steps
            // of 50 ms.
            Thread.sleep(50);
        }
        // The first recorded event body is parsed as an S2SEvent, and its user id must match the
        // session's.
        assertEquals(App.prefs.getUserId(), S2SEvents.S2SEvent.parseFrom(mediation.received("/api/v1/events").get(0)).getUserId());
        mediation.stop();
    }
}
