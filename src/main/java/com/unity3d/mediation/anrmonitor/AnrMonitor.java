package com.unity3d.mediation.anrmonitor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Watches the main thread for ANRs with heartbeats: f counts the heartbeats sent, g the last one
 * the main thread answered, and h is true while one is waiting for its answer.
 */
public final class AnrMonitor {
    public final d c = new d();
    public final AtomicLong f = new AtomicLong();
    public final AtomicLong g = new AtomicLong();
    public final AtomicBoolean h = new AtomicBoolean();

    // Sends the next heartbeat.
    public final void h() {
        f.incrementAndGet();
        h.set(true);
    }
}
