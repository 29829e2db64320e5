/*
 * Supplies banner adapters to the waterfall. getAdapterClass reports BannerAd as the adapter type,
 * and createAdapter looks up the requested network's banner adapter in the shared
 * MediationAdaptersManager instance. It then returns a listener built from that adapter together
 * with this factory. The activity, banner size and view are kept as public fields and, unlike
 * AdObjectData's arguments, are not null-checked.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAd;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.waterfallservice.AdapterFactory;
import com.unity3d.mediation.waterfallservice.WaterfallListener;

/**
 * Factory creating adapters for banner ads.
 */
public final class BannerAdLoaderFactory
        implements AdapterFactory<BannerAdapter> {
    public final Activity activity;
    public final BannerAdViewSize bannerSize;
    public final BannerAdView bannerAdView;

    public BannerAdLoaderFactory(Activity activity, BannerAdViewSize bannerSize,
              BannerAdView bannerAdView) {
        this.activity = activity;
        this.bannerSize = bannerSize;
        this.bannerAdView = bannerAdView;
    }

    @Override
    public Class<BannerAd> getAdapterClass() {
        return BannerAd.class;
    }

    @Override
    public WaterfallListener<BannerAdapter> createAdapter(
            AdNetwork adNetwork) throws IllegalArgumentException {
        // Each call performs a fresh lookup; the factory does not cache adapters per network.
        BannerAd adapter =
                MediationAdaptersManager.INSTANCE.getBannerAdapterForAdNetwork(adNetwork);
        return new com.applovin.exoplayer2.a.q0(this, adapter);
    }
}
