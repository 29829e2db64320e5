/*
 * Loads and shows one AdMob interstitial on the "B" placement for an activity. load() requests an
 * ad for interstitialId, and its callback attaches the full-screen callback through a
 * BFullScreenCallbackHolder around host. It then parks the ad in host.loadedInterstitialAd and
 * sets loaded. show() moves that ad into host.interstitialAd and shows it, once per successful
 * load.
 */
package com.ads.androidsdk.sdk.format;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * A full-screen ad on the "B" AdMob placement: load() requests it with interstitialId, loaded
 * tells when it is ready, show() shows it once.
 */
public class AdFormat {
    public final Activity activity;
    public final BInterstitialHost host = new BInterstitialHost();
    public String placementId, appId, appKey, secretKey, publisherId, bannerId, interstitialId, rewardedId, userId;
    public boolean loaded;
    /**
     * Raised by one each time show() actually displays an ad.
     */
    public int shown;

    public AdFormat(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        InterstitialAd.load(activity, interstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setFullScreenContentCallback(new AdMobBFullScreenCallback(new BInterstitialHost.BFullScreenCallbackHolder(host)));
                host.loadedInterstitialAd = ad;
                loaded = true;
            }
        });
    }

    public void show() {
        if (loaded) {
            // Cleared before showing, so a second show() does nothing until the next load()
            // succeeds.
            loaded = false;
            shown++;
            host.interstitialAd = host.loadedInterstitialAd;
            host.interstitialAd.show(activity);
        }
    }
}
