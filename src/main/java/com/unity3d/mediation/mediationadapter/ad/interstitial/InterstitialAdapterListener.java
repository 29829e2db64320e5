package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.AdapterLoadListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

/**
 * The result of an interstitial load.
 */
public interface InterstitialAdapterListener extends AdapterLoadListener {
    void onLoaded();

    void onFailedToLoad(AdapterLoadError error, String message);
}
