package com.unity3d.mediation.mediationadapter.privacy;

/**
 * A user's consent under one privacy law.
 */
public enum ConsentStatus {
    /**
     * UNKNOWN means no answer is known, which is different from an explicit DENY.
     */
    ALLOW, DENY, UNKNOWN
}
