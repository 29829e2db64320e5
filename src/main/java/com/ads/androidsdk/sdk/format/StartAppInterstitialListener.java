/*
 * Marks the shared InterstitialAdState as loaded when the StartApp SDK delivers an interstitial,
 * and logs the ad's error message when it does not. A failure does not reset adLoaded.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppInterstitialListener implements AdEventListener {
    public final InterstitialAdState adHolder;

    public StartAppInterstitialListener(final InterstitialAdState adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onReceiveAd(Ad ad) {
        adHolder.adLoaded = true;
        Log.e("AdNetwork_Interstital", "onReceiveAd: startapp");
    }

    @Override
    public final void onFailedToReceiveAd(Ad ad) {
        Log.e("AdNetwork_Interstital", "onFailedToReceiveAd: " + ad.errorMessage);
    }
}
