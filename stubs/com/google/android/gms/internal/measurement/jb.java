package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Play measurement flag holder (obfuscated name), which is not served: its value is
 * off.
 */
public final class jb {
    public static final jb d = new jb();

    public jb zza() {
        return this;
    }

    public Object zzc() {
        return Boolean.FALSE;
    }
}
