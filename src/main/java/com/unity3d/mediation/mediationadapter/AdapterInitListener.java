package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.errors.AdapterSdkError;

/**
 * Reports the outcome of an ad network SDK initialization; one of the two callbacks is expected
 * per attempt.
 */
public interface AdapterInitListener {

    /**
     * This callback is executed whenever an ad network SDK has been successfully initialized
     */
    void onSuccess(String adNetworkName);

    /**
     * This callback is executed whenever an ad network SDK fails initialization
     */
    void onFailure(AdapterSdkError initializeError, String errorMessage);
}
