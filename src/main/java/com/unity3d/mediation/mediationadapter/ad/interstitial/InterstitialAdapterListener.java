/*
 * FacebookInterstitialInitListener calls onFailedToLoad with AD_NETWORK_ERROR and the init message
 * when Facebook initialization fails.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.AdapterLoadListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;

/**
 * The result of an interstitial load.
 */
public interface InterstitialAdapterListener extends AdapterLoadListener {
    void onLoaded();

    void onFailedToLoad(AdapterError error, String message);
}
