package com.unity3d.mediation.mediationadapter.errors;

/**
 * Why an adapter failed to show an ad.
 */
public enum AdapterShowError {
    /**
     * This AD_NETWORK_ERROR shares its name with AdapterError's constant but belongs to a separate
     * type.
     */
    AD_NOT_LOADED, AD_NETWORK_ERROR
}
