package com.unity3d.mediation;

/**
 * Keyed counters; CounterException tells that a counter passed its limit.
 */
public final class Counters {

    /**
     * A checked exception, so callers must catch or declare it.
     */
    public static final class CounterException extends Exception {
        public CounterException(String message) {
            super(message);
        }
    }
}
