package com.unity3d.mediation.mediationadapter.ad.banner;

/**
 * An ad network's banner support.
 */
public interface BannerAd {
}
