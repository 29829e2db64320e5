package com.unity3d.mediation.mediationadapter.errors;

/**
 * Why an adapter failed to load an ad.
 */
public enum AdapterError {
    /**
     * A failed Facebook initialization is reported as AD_NETWORK_ERROR.
     */
    WATERFALL_LOAD_TIMEOUT, ADAPTER_NOT_FOUND, AD_NETWORK_ERROR, NO_FILL
}
