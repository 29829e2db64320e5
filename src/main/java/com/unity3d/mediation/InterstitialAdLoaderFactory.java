/*
 * Supplies interstitial adapters to the waterfall. For each ad network it looks up an interstitial
 * adapter factory through the shared adapters manager. It returns a listener built from that
 * factory together with this object, which holds the activity.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterFactory;
import com.unity3d.mediation.waterfallservice.AdapterFactory;
import com.unity3d.mediation.waterfallservice.WaterfallListener;

public final class InterstitialAdLoaderFactory
        implements AdapterFactory<InterstitialAdapter> {
    public final Activity activity;

    public InterstitialAdLoaderFactory(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final WaterfallListener<InterstitialAdapter> createAdapter(com.unity3d.mediation.mediationadapter.AdNetwork adNetwork)
            throws IllegalArgumentException {
        // Nothing here catches the declared IllegalArgumentException, so it passes up to the
        // caller unchanged. The lookup runs again on every call.
        InterstitialAdapterFactory adapter = MediationAdaptersManager.INSTANCE.getInterstitialAdAdapterForAdNetwork(adNetwork);
        return new com.applovin.exoplayer2.a.s0(this, adapter);
    }

    @Override
    public final Class<InterstitialAdapterFactory> getAdapterClass() {
        return InterstitialAdapterFactory.class;
    }
}
