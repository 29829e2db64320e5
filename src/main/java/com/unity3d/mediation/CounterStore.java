/*
 * Contract for integer counters keyed by string; increment may throw Counters.CounterException.
 */
package com.unity3d.mediation;

public interface CounterStore {

    int get(final String key);

    int getTimes(final String key);

    void increment(final String key) throws Counters.CounterException;

    void reset(final String key);

    void clear(final String key);
}
