package com.google.android.gms.internal.ads;

/**
 * Stand-in for the survey SDK's executors (obfuscated name): e and d, created when work is queued.
 */
public final class f40 {
    public Object e, d;
}
