package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.errors.AdapterInitError;

/**
 * Used for reporting the completion of an ad load attempt by an ad network to this adapter.
 */
public interface AdLoadCallback {

    /**
     * Report to the adapter when the ad has been loaded by the ad network
     */
    void onLoaded();

    /**
     * Report to the adapter when the ad has failed to load.
     *
     * @param error Error information why the loading was unsuccessful.
     */
    void onFailure(AdapterInitError error, String message);
}
