package com.pollfish.internal;

import com.google.android.gms.internal.ads.f40;

/**
 * Stand-in for the survey SDK's executor holder (obfuscated name): b is the one instance, a its
 * executors.
 */
public final class r0 {
    public static r0 b;
    public static Object c;
    public final f40 a = new f40();

    public r0(Object config) {
    }
}
