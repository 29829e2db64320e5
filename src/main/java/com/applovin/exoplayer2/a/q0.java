/*
 * Pairs two captured objects whose types depend on which method is called. j returns
 * scheduler.c_3.b0 for the captured context. then either passes a task through or replaces it with
 * a follow-up task, and invoke passes both objects to a.s. deliver builds a banner adapter from a
 * waterfall's parameters and starts its load.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.util.Size;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.e.f.i;
import com.applovin.exoplayer2.l.p;
import com.google.android.datatransport.runtime.q;
import com.google.android.gms.common.util.h;
import com.unity3d.mediation.mediationadapter.AdapterConfig;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.m;
import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.BannerListenerAdapter;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAd;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.waterfallservice.LoadFuture;
import com.unity3d.mediation.waterfallservice.WaterfallListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class q0 implements p.a, com.google.android.datatransport.runtime.synchronization.b.a, Continuation,
        WaterfallListener {
    public final Object c;
    public final Object d;

    @Override // com.google.android.datatransport.runtime.synchronization.b.a
    public final Object j() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.m scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.m) this.c;
        q transportContext = (q) this.d;
        return scheduler.c_3.b0(transportContext);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Context context = (Context) this.c;
        Intent intent = (Intent) this.d;
        Object ignored = m.b;
        // The follow-up runs only when h.a() is true and the Integer result equals 402; otherwise
        // the same task is returned, so callers see its original result. The follow-up continues
        // with i.e, run directly on the completing thread through Runnable::run.
        return h.a() && ((Integer) task.getResult()).intValue() == 402
                ? m.a(context, intent).continueWith(Runnable::run, i.e)
                : task;
    }

    public q0(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        a.s((b.a) this.c, (e) this.d, (b) obj);
    }

    @Override // com.unity3d.mediation.waterfallservice.WaterfallListener
    public final void deliver(LoadFuture future, Map map) {
        com.unity3d.mediation.BannerAdLoaderFactory bannerLoader = (com.unity3d.mediation.BannerAdLoaderFactory) this.c;
        BannerAd adapterFactory = (BannerAd) this.d;
        Objects.requireNonNull(bannerLoader);
        // The waterfall map is copied into a new HashMap, so later changes to the caller's map do
        // not reach the adapter config. The consent map is read from the loader's activity at
        // delivery time.
        HashMap hashMap = new HashMap(map);
        AdapterConfig adapterConfig = new AdapterConfig(hashMap, DataPrivacy.getConsentMap(bannerLoader.activity));
        // The adapter gets a new Size built from the loader's bannerSize width and height.
        BannerAdapter bannerAdapter = adapterFactory.createAd(bannerLoader.activity,
                new Size(bannerLoader.bannerSize.getWidth(), bannerLoader.bannerSize.getHeight()), adapterConfig);
        // The listener receives the future and the adapter itself.
        bannerAdapter.loadAd(new BannerListenerAdapter(future, bannerAdapter));
    }
}
