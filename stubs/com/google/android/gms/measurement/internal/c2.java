package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a Play measurement flag (obfuscated name), which is not served.
 */
public final class c2 {
}
