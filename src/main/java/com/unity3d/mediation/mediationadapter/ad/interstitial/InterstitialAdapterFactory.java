package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.BaseAdAdapter;

/**
 * Creates an ad network's InterstitialAdapter for a line item.
 */
public interface InterstitialAdapterFactory extends InterstitialAd, BaseAdAdapter {
}
