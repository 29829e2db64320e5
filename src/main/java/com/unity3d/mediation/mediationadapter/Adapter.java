package com.unity3d.mediation.mediationadapter;

import android.content.Context;


/**
 * Interface for ad network adapter implementations.
 */
public interface Adapter {

    /**
     * Initialize the ad network SDK.
     *
     * @param context  Android Context
     * @param callback Callback notified of the initialization result
     */
    void initialize(Context context, AdapterInitListener callback);

    /**
     * Load a new ad.
     *
     * @param context   Android Context
     * @param callback  Callback notified of the load result
     * @param ad        the ad to be loaded.
     */
    void loadAd(Context context, AdLoadCallback callback, AdapterConfig ad);
}
