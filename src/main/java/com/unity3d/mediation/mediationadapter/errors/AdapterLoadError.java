package com.unity3d.mediation.mediationadapter.errors;

/**
 * Why an ad network failed to load an ad.
 */
public enum AdapterLoadError {
    NO_FILL, NETWORK_ERROR, AD_NETWORK_ERROR
}
