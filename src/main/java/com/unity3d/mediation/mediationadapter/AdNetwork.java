/*
 * Identifies a mediated ad network, with UNKNOWN as the catch-all value.
 */
package com.unity3d.mediation.mediationadapter;

public enum AdNetwork {
    ADCOLONY,
    ADMOB,
    APPLOVIN,
    FACEBOOK,
    IRONSOURCE,
    MOPUB,
    MINTEGRAL,
    SNAPCHAT,
    UNITY,
    VUNGLE,
    UNKNOWN
}
