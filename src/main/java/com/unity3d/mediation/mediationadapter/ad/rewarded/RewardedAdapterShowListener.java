/*
 * A show failure maps through ShowError.asShowError, so any value other than AD_NOT_LOADED becomes
 * AD_NETWORK_ERROR.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.AdapterShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/**
 * The events of a shown rewarded ad.
 */
public interface RewardedAdapterShowListener extends AdapterShowListener {
    void onShown();

    void onClicked();

    void onImpression();

    /**
     * Rewards arrive as an AdapterReward, whose no-argument form has an empty type and amount.
     */
    void onRewarded(AdapterReward reward);

    void onClosed();

    void onFailedToShow(AdapterShowError error, String message);
}
