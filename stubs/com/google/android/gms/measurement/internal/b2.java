package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a Play measurement supplier (obfuscated name), which is not served.
 */
public interface b2 {
    Object zza_2();
}
