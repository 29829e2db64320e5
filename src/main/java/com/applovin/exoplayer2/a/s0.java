package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.m.o;
import com.google.android.gms.internal.ads.zj;
import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.d0;
import com.unity3d.mediation.g0;
import com.unity3d.mediation.waterfallservice.g;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class s0 implements p.a, com.unity3d.mediation.waterfallservice.a {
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

    @Override // com.unity3d.mediation.waterfallservice.a
    public final void a(g future, Map map) {
        g0 interstitialLoader = (g0) this.c;
        // The factory is cast to the interstitial type but held as the general one. e's result is
        // then cast to the interstitial adapter type.
        com.unity3d.mediation.mediationadapter.ad.b adapterFactory = (com.unity3d.mediation.mediationadapter.ad.interstitial.b) this.d;
        Objects.requireNonNull(interstitialLoader);
        // The map is copied so the adapter's parameters are separate from the caller's map.
        HashMap hashMap = new HashMap(map);
        zj zjVar = new zj(hashMap, DataPrivacy.getConsentMap(interstitialLoader.a));
        com.unity3d.mediation.mediationadapter.ad.interstitial.a interstitialAdapter = (com.unity3d.mediation.mediationadapter.ad.interstitial.a) adapterFactory.e(interstitialLoader.a, zjVar);
        // The load listener receives the future and the adapter that reports to it.
        interstitialAdapter.b(new d0(future, interstitialAdapter));
    }
}
