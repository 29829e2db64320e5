package com.unity3d.mediation.mediationadapter.errors;

/**
 * Why an adapter failed to initialize.
 */
public enum AdapterInitError {
    /**
     * These are two causes: an unclassified one and an error reported by the ad network.
     */
    UNKNOWN, ADAPTER_AD_NETWORK_ERROR
}
