package com.unity3d.mediation.anrmonitor;

/**
 * Tells an ANR: the main thread left a heartbeat unanswered for 5 seconds or more.
 */
public final class AnrDetector {
    public final long thresholdMillis = 5000L;

    /**
     * Example: sent at 1000 and now 6000 gives 5000, an ANR. Now 5999 gives 4999, which is not.
     */
    public final boolean isAnr(boolean waiting, long sentAt, long now) {
        return waiting && now - sentAt >= thresholdMillis;
    }
}
