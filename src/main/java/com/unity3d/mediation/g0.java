package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

public final class g0
        implements com.unity3d.mediation.waterfallservice.b<com.unity3d.mediation.mediationadapter.ad.interstitial.a> {
    public final Activity a;

    public g0(Activity activity) {
        super();
        this.a = activity;
    }

    /**
     * The adapter for the network comes from MediationAdaptersManager and is wrapped with this
     * factory. The signature allows IllegalArgumentException.
     */
    @Override
    public final com.unity3d.mediation.waterfallservice.a<com.unity3d.mediation.mediationadapter.ad.interstitial.a> a(com.unity3d.mediation.mediationadapter.AdNetwork adNetwork)
            throws IllegalArgumentException {
        com.unity3d.mediation.mediationadapter.ad.interstitial.b adapter = MediationAdaptersManager.INSTANCE.getInterstitialAdAdapterForAdNetwork(adNetwork);
        return new com.applovin.exoplayer2.a.s0(this, adapter);
    }

    /**
     * Reports the adapter class this factory produces.
     */
    @Override
    public final Class<com.unity3d.mediation.mediationadapter.ad.interstitial.b> a() {
        return com.unity3d.mediation.mediationadapter.ad.interstitial.b.class;
    }
}
