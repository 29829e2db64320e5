package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * Factory creating adapters for banner ads.
 */
public final class v0
        implements com.unity3d.mediation.waterfallservice.b<com.unity3d.mediation.mediationadapter.ad.banner.a> {
    public final Activity a;
    public final BannerAdViewSize b;
    public final j1 c;

    public v0(Activity activity, BannerAdViewSize bannerSize,
              j1 bannerLoader) {
        this.a = activity;
        this.b = bannerSize;
        this.c = bannerLoader;
    }

    @Override
    public Class<com.unity3d.mediation.mediationadapter.ad.banner.b> a() {
        return com.unity3d.mediation.mediationadapter.ad.banner.b.class;
    }

    @Override
    public com.unity3d.mediation.waterfallservice.a<com.unity3d.mediation.mediationadapter.ad.banner.a> a(
            com.unity3d.mediation.mediationadapter.AdNetwork adNetwork) throws IllegalArgumentException {
        com.unity3d.mediation.mediationadapter.ad.banner.b adapter =
                MediationAdaptersManager.INSTANCE.getBannerAdapterForAdNetwork(adNetwork);
        return new com.applovin.exoplayer2.a.q0(this, adapter);
    }
}
