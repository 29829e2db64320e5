package com.google.firebase.messaging;

/**
 * Stand-in for Firebase messaging's constants (obfuscated name).
 */
public final class p0 {
    public static int d;
}
