package com.unity3d.mediation;

import java.util.UUID;

/**
 * The mediation SDK's session: sessionId is the mediation session id, new each process.
 */
public final class MediationSession {
    /**
     * Set once at construction and never changed.
     */
    public final Object sessionId = UUID.randomUUID().toString();
}
