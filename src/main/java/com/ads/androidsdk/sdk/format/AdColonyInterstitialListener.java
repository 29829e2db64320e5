/*
 * Receives the AdColony interstitial request results and records a filled request in the shared
 * InterstitialAdState. It sets the ready flag and keeps the returned ad object, so the code that
 * later shows an ad finds both in one place. Unfilled, expiring and opened events are only logged
 * and change no state.
 */
package com.ads.androidsdk.sdk.format;

import android.util.Log;

public final class AdColonyInterstitialListener extends com.adcolony.sdk.AdColonyInterstitialListener {
    public final InterstitialAdState adHolder;

    public AdColonyInterstitialListener(final InterstitialAdState adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onRequestFilled(com.adcolony.sdk.AdColonyInterstitial ad) {
        Log.d("AdNetwork_Interstital", " adColony loaded");
        adHolder.adLoaded = true;
        adHolder.adColonyInterstitial = ad;
    }

    @Override
    public final void onRequestNotFilled(com.adcolony.sdk.AdColonyZone zone) {
        Log.d("AdNetwork_Interstital", "onRequestNotFilled  " + zone.getZoneID());

    }

    @Override
    public final void onExpiring(com.adcolony.sdk.AdColonyInterstitial ad) {
        Log.d("AdNetwork_Interstital", "onExpiring");

    }

    @Override
    public final void onOpened(com.adcolony.sdk.AdColonyInterstitial ad) {
        Log.d("AdNetwork_Interstital", "onOpened");

    }


}
