package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for Play Billing's empty product list (obfuscated name).
 */
public final class b {
    public static final t g = new t();
}
