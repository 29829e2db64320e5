package com.unity3d.mediation.mediationadapter.errors;

/**
 * Why an adapter gave no bidding token.
 */
public enum AdapterSdkError {
    /**
     * A missing token and a network timeout are kept apart, so callers can tell them apart.
     */
    NO_TOKEN, AD_NETWORK_TIMED_OUT
}
