package com.unity3d.mediation.mediationadapter.ad.rewarded;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.ad.AdapterLoadListener;
import com.unity3d.mediation.mediationadapter.ad.AdapterShowListener;

/**
 * One rewarded ad of an ad network: loads, then shows.
 */
public interface RewardedAdapter {
    String getPlacementId();

    void loadAd(AdapterLoadListener listener);

    void showAd(Context context, AdapterShowListener listener);
}
