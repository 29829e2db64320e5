package com.unity3d.mediation.reporting;

/**
 * Receives throwables to be reported as crashes.
 */
public interface CrashListener {
    /**
     * Implementations should not throw, since this is called while already handling a failure.
     */
    void onCrash(Throwable t);
}
