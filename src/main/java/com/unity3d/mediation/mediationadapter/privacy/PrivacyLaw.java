package com.unity3d.mediation.mediationadapter.privacy;

/**
 * The privacy laws whose consent is passed on.
 */
public enum PrivacyLaw {
    /**
     * PIPL is covered by two separate consents: one for ad personalization and one for data
     * transport.
     */
    CCPA, GDPR, PIPL_AD_PERSONALIZATION, PIPL_DATA_TRANSPORT
}
