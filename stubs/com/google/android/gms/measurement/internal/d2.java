package com.google.android.gms.measurement.internal;

/**
 * Stand-in for Play measurement's flags (obfuscated name), which are not served.
 */
public final class d2 {
    public static final c2 b_4 = new c2();
}
