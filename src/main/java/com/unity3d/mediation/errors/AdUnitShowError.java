package com.unity3d.mediation.errors;

/**
 * Why an ad unit's show was refused, as tracking reports it.
 */
public enum AdUnitShowError {
    AD_NOT_LOADED, ACTION_BLOCKED, AD_NETWORK_ERROR
}
