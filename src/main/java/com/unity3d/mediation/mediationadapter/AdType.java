/*
 * Ad formats an adapter can serve, plus UNKNOWN for anything else.
 */
package com.unity3d.mediation.mediationadapter;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    UNKNOWN,
}
