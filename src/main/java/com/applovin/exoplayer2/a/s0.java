/*
 * Serves two callbacks over two captured objects. invoke passes the first as b.a and the second as
 * o to a.v. deliver turns one waterfall result into an interstitial adapter that is loading: it
 * copies the parameter map, pairs it with the consent map read from the loader's activity, asks
 * the factory for an adapter, and starts the load.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.m.o;
import com.unity3d.mediation.mediationadapter.AdapterConfig;
import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.InterstitialLoadCallback;
import com.unity3d.mediation.InterstitialAdLoaderFactory;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterFactory;
import com.unity3d.mediation.waterfallservice.LoadFuture;
import com.unity3d.mediation.waterfallservice.WaterfallListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class s0 implements p.a, WaterfallListener {
    public final Object c;
    public final Object d;

    public s0(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        a.v((b.a) this.c, (o) this.d, (b) obj);
    }

    @Override // com.unity3d.mediation.waterfallservice.WaterfallListener
    public final void deliver(LoadFuture future, Map map) {
        InterstitialAdLoaderFactory interstitialLoader = (InterstitialAdLoaderFactory) this.c;
        InterstitialAdapterFactory adapterFactory = (InterstitialAdapterFactory) this.d;
        // requireNonNull throws NullPointerException before the map is copied or an adapter is
        // created.
        Objects.requireNonNull(interstitialLoader);
        HashMap hashMap = new HashMap(map);
        AdapterConfig adapterConfig = new AdapterConfig(hashMap, DataPrivacy.getConsentMap(interstitialLoader.activity));
        // The factory result is cast to InterstitialAdapter, so any other type throws
        // ClassCastException here, before any load starts.
        InterstitialAdapter interstitialAdapter = (InterstitialAdapter) adapterFactory.createAd(interstitialLoader.activity, adapterConfig);
        // The load callback holds both the future and the adapter it reports on.
        interstitialAdapter.loadAd(new InterstitialLoadCallback(future, interstitialAdapter));
    }
}
