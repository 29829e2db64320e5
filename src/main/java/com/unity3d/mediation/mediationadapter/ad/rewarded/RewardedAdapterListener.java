/*
 * FacebookRewardedInitListener calls onFailedToLoad with AD_NETWORK_ERROR and the init message
 * when Facebook initialization fails.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.AdapterLoadListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;

/**
 * The result of a rewarded ad load.
 */
public interface RewardedAdapterListener extends AdapterLoadListener {
    void onLoaded();

    void onFailedToLoad(AdapterError error, String message);
}
