package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.q;
import com.google.android.datatransport.runtime.scheduling.persistence.t;

/**
 * Stand-in for Google's transport runtime rescheduler (obfuscated name): b its event store, c its
 * work scheduler.
 */
public final class p {
    public final t b = new t();
    public final Scheduler c = (context, attempt) -> { };

    public interface Scheduler {
        void a(q context, int attempt);
    }
}
