package com.ads.androidsdk.sdk.format;

import android.util.Log;

public final class AdColonyInterstitialListener extends com.android.billingclient.api.a {
    public final InterstitialAdState adHolder;

    public AdColonyInterstitialListener(final InterstitialAdState adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void g(com.adcolony.sdk.i ad) {
        Log.d("AdNetwork_Interstital", " adColony loaded");
        // adLoaded is set before the ad reference is stored. Code that checks adLoaded should also
        // check adColonyInterstitial for null.
        adHolder.adLoaded = true;
        adHolder.adColonyInterstitial = ad;
    }

    @Override
    public final void h(com.adcolony.sdk.m zone) {
        // A request that is not filled only logs, and the state is left unchanged.
        Log.d("AdNetwork_Interstital", "onRequestNotFilled  " + zone.b(zone.a_5));

    }

    @Override
    public final void e() {
        Log.d("AdNetwork_Interstital", "onExpiring");

    }

    @Override
    public final void f() {
        Log.d("AdNetwork_Interstital", "onOpened");

    }


}
