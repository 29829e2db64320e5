package com.applovin.exoplayer2.e.f;

import com.google.android.gms.tasks.Continuation;

/**
 * Stand-in for a merged continuation of the AppLovin SDK (obfuscated name); e passes a task on.
 */
public final class i {
    public static final Continuation e = task -> task;
}
