/*
 * A failure carries an AdapterShowError, which ShowError.asShowError maps to AD_NOT_LOADED, or to
 * AD_NETWORK_ERROR for anything else.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.AdapterShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/**
 * The events of a shown interstitial.
 */
public interface InterstitialAdapterShowListener extends AdapterShowListener {
    void onShown();

    void onClosed();

    void onClicked();

    void onImpression();

    void onFailedToShow(AdapterShowError error, String message);
}
