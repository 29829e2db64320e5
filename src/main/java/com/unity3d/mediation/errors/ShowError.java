package com.unity3d.mediation.errors;

import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/**
 * Why an ad unit failed to show.
 */
public enum ShowError {
    AD_NOT_LOADED, AD_NETWORK_ERROR;

    public static ShowError asShowError(AdapterShowError error) {
        // Only AD_NOT_LOADED keeps its meaning. Any other error, null included, becomes
        // AD_NETWORK_ERROR.
        return error == AdapterShowError.AD_NOT_LOADED ? AD_NOT_LOADED : AD_NETWORK_ERROR;
    }
}
