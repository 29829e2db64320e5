package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.errors.AdapterError;

/**
 * The result of an interstitial line item's load, as the waterfall hears it.
 */
public interface InterstitialLoadListener {
    void onLoaded();

    void onFailedLoad(AdapterError error, String message);
}
