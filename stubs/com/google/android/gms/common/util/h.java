package com.google.android.gms.common.util;

/**
 * Stand-in for Play services' platform-version check (obfuscated name).
 */
public final class h {
    public static boolean a() {
        return false;
    }
}
