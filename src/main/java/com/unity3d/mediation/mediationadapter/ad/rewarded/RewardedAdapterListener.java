package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.AdapterLoadListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

/**
 * The result of a rewarded ad load.
 */
public interface RewardedAdapterListener extends AdapterLoadListener {
    void onLoaded();

    void onFailedToLoad(AdapterLoadError error, String message);
}
