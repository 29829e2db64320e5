package com.unity3d.mediation.mediationadapter.errors;

/**
 * Why an adapter filled no ad.
 */
public enum AdapterFillError {
    NO_FILL, AD_NETWORK_ERROR
}
