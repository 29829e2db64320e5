/*
 * Creates threads named "unity-mediation-thread-N", where N comes from this factory's counter, so
 * the first thread is numbered 1.
 */
package com.unity3d.mediation.executorservice;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implementation of a [ThreadFactory] that creates named threads
 */
public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Atomic, so concurrent newThread calls get distinct numbers.
     */
    public final AtomicInteger threadCounter = new AtomicInteger();

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = String.format(
                Locale.ENGLISH,
                "%s-%d",
                "unity-mediation-thread",
                threadCounter.incrementAndGet()
        );
        return new Thread(runnable, name);
    }
}
