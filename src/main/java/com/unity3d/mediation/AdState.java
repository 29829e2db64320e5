package com.unity3d.mediation;

/**
 * The state of an ad unit.
 */
public enum AdState {
    /**
     * BannerAdView.load gives LOADING and SHOWING their own errors, and LOADED falls to UNKNOWN.
     */
    UNLOADED, LOADING, LOADED, SHOWING
}
