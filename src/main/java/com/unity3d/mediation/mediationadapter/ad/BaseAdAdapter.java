package com.unity3d.mediation.mediationadapter.ad;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdapterConfig;

/**
 * Creates an ad network's ad for one line item, from its parameters and privacy consent.
 */
public interface BaseAdAdapter {
    /**
     * This returns Object, so callers cast the result to the format's adapter type.
     */
    Object createAd(Activity activity, AdapterConfig config);
}
