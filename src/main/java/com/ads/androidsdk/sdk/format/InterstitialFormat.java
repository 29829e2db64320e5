/*
 * Loads an interstitial from the network named in adType and shows it as soon as it is ready.
 * show() resets the shared state and makes state.adLoaded the readiness test. It then calls
 * load(), which requests an ad, stores a display action and, for IronSource and InMobi, swaps in
 * the SDK's own readiness check. waitAndShow polls that test every 100 ms on the main thread and
 * runs display on the first positive check.
 */
package com.ads.androidsdk.sdk.format;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.adcolony.sdk.AdColony;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.branefen.stjob.utils.AdConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.inmobi.ads.InMobiInterstitial;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.MediationSdk;
import com.unity3d.mediation.errors.ShowError;

import java.util.function.BooleanSupplier;

/**
 * An interstitial of the network in adType: show() loads one with adUnitId (zoneId for AdColony)
 * and shows it as soon as the network's listener reports it loaded, within 5 seconds; unity goes
 * through the mediation SDK.
 */
public final class InterstitialFormat {
    public final Activity activity;
    /**
     * Shared with the network listeners, which report loading through adLoaded; display reads the
     * ad objects stored here.
     */
    public final InterstitialAdState state = new InterstitialAdState();
    public String adUnitId;
    public String adType;
    public String zoneId;
    /**
     * Bound to the main looper, so the polling and the show calls run on the UI thread whichever
     * thread show() is called from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // What tells that the requested ad is ready, and what shows it.
    private BooleanSupplier ready;
    private Runnable display;

    public InterstitialFormat(Activity activity) {
        this.activity = activity;
    }

    public final void show() {
        // Reset first, so a flag left from an earlier ad cannot make the new request look ready at
        // once.
        state.adLoaded = false;
        state.adShown = false;
        // The default readiness test; load() replaces it for networks whose SDK reports readiness
        // itself.
        ready = () -> state.adLoaded;
        if (load()) {
            // 50 retries after the first check, 100 ms apart, give 51 checks from 100 ms to 5.1 s.
            // An unknown adType returns false and posts nothing.
            waitAndShow(50);
        }
    }

    private void waitAndShow(int tries) {
        handler.postDelayed(() -> {
            // Once the ad is ready it is shown and polling stops. If it is still not ready when
            // tries reaches 0, this show() gives up and a later load result is not shown by it.
            if (ready.getAsBoolean()) {
                display.run();
            } else if (tries > 0) {
                waitAndShow(tries - 1);
            }
        }, 100);
    }

    // Requests the ad; false for a network this format does not know.
    private boolean load() {
        // adType must be set before show(): a switch on a null String throws NullPointerException.
        switch (adType) {
            case "admob":
                InterstitialAdOwner owner = new InterstitialAdOwner(state);
                InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        ad.setFullScreenContentCallback(new AdMobInterstitialCallback(owner));
                        state.adMobInterstitialAd = ad;
                        // Stored before adLoaded is set, so the poll that sees adLoaded finds the
                        // ad for display.
                        state.adLoaded = true;
                    }
                });
                display = () -> state.adMobInterstitialAd.show(activity);
                return true;
            case "applovin":
                MaxInterstitialAd max = new MaxInterstitialAd(adUnitId, activity);
                max.setListener(new AppLovinInterstitialListener(state));
                max.loadAd();
                display = max::showAd;
                return true;
            case "fb":
                com.facebook.ads.InterstitialAd fb = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                fb.loadAd(fb.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(state)).build());
                display = fb::show;
                return true;
            case "startapp":
                StartAppAd startApp = new StartAppAd(activity);
                startApp.loadAd(new StartAppInterstitialListener(state));
                // StartApp's showAd reports whether it displayed, so adShown takes that result
                // rather than being forced true.
                display = () -> state.adShown = startApp.showAd();
                return true;
            case "adcolony":
                AdColony.requestInterstitial(zoneId, new AdColonyInterstitialListener(state));
                // display expects state.adColonyInterstitial to have been stored by the time
                // adLoaded reads true.
                display = () -> state.adShown = state.adColonyInterstitial.show();
                return true;
            case "ironsource":
                IronSource.loadInterstitial();
                // IronSource's static API holds the ad, so readiness is asked of the SDK instead
                // of state.adLoaded.
                ready = IronSource::isInterstitialReady;
                display = () -> {
                    IronSource.showInterstitial();
                    state.adShown = true;
                };
                return true;
            case "unity":
                // The mediation SDK starts with the Unity game id of the settings; a load made
                // before it is ready waits for it.
                MediationSdk.initialize(activity, AdConfig.videoAdGameId, null);
                new com.unity3d.mediation.InterstitialAd(activity, adUnitId).load(new UnityInterstitialListener(state));
                // adShown turns true only when the SDK reports the ad shown; clicks, closes, show
                // failures and impressions change nothing.
                display = () -> state.unityInterstitialAd.show(new IInterstitialAdShowListener() {
                    @Override
                    public void onInterstitialShown(com.unity3d.mediation.InterstitialAd ad) {
                        state.adShown = true;
                    }

                    @Override
                    public void onInterstitialClicked(com.unity3d.mediation.InterstitialAd ad) {
                    }

                    @Override
                    public void onInterstitialClosed(com.unity3d.mediation.InterstitialAd ad) {
                    }

                    @Override
                    public void onInterstitialFailedShow(com.unity3d.mediation.InterstitialAd ad, ShowError error, String message) {
                    }

                    @Override
                    public void onInterstitialImpression(com.unity3d.mediation.InterstitialAd ad, ImpressionData impressionData) {
                    }
                });
                return true;
            case "inmobi":
                InMobiInterstitial inMobi = new InMobiInterstitial(activity, adUnitId);
                inMobi.load();
                // As with IronSource, readiness comes from the SDK's isReady rather than a
                // listener flag.
                ready = inMobi::isReady;
                display = () -> {
                    inMobi.show();
                    state.adShown = true;
                };
                return true;
            default:
                return false;
        }
    }
}
