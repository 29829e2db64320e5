package com.unity3d.mediation.mediationadapter.ad.banner;

import android.app.Activity;
import android.util.Size;

import com.unity3d.mediation.mediationadapter.AdapterConfig;

/**
 * An ad network's banner support: creates a banner of the given size for a line item.
 */
public interface BannerAd {
    /**
     * Unlike the other formats, this returns a typed BannerAdapter instead of Object.
     */
    BannerAdapter createAd(Activity activity, Size size, AdapterConfig config);
}
