/*
 * Both methods take the base listener types, so callers hand an InterstitialAdapterListener or
 * InterstitialAdapterShowListener through them.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.ad.AdapterAd;
import com.unity3d.mediation.mediationadapter.ad.AdapterLoadListener;
import com.unity3d.mediation.mediationadapter.ad.AdapterShowListener;
import com.unity3d.mediation.mediationadapter.ad.ShowableAdapter;

/**
 * One interstitial of an ad network: loads, then shows.
 */
public interface InterstitialAdapter extends ShowableAdapter, AdapterAd {
    String getPlacementId();

    void loadAd(AdapterLoadListener listener);

    /**
     * Redeclares ShowableAdapter's showAd with the same signature; the Context lets the ad present
     * itself.
     */
    void showAd(Context context, AdapterShowListener listener);
}
