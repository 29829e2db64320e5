package com.unity3d.mediation.instantiationservice;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * The instantiation service's back-off record: for each key the number of failed requests and
 * the time of the last; clear forgets a key, recordFailure records a failure.
 */
public final class RequestBackoff {
    public final ConcurrentHashMap<String, Pair<Integer, Long>> failures = new ConcurrentHashMap<>();

    public final void clear(String key) {
        failures.remove(key);
    }

    /**
     * The first failure for a key stores a count of 1. Each later failure adds 1 and moves the
     * time to now, so three failures give (3, time of the third).
     */
    public final void recordFailure(String key) {
        Pair<Integer, Long> record = failures.get(key);
        failures.put(key, new Pair<>(record == null ? 1 : record.getFirst() + 1, System.currentTimeMillis()));
    }
}
