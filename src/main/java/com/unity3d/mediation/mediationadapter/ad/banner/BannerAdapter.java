package com.unity3d.mediation.mediationadapter.ad.banner;

/**
 * One banner of an ad network.
 */
public interface BannerAdapter {

    /** What a banner load reports back. */
    interface BannerCallback {
    }
}
