package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.m;
import com.google.android.datatransport.runtime.q;

/**
 * Stand-in for Google's transport runtime persisted event (obfuscated name).
 */
public final class b {
    public final long id;
    public final q context;
    public final m event;

    public b(long id, q context, m event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
