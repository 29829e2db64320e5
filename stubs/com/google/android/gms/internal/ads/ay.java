package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads object (obfuscated name) that the merged class androidx.browser.a
 * keeps, made with a kind number.
 */
public final class ay {
    public final int kind;

    public ay(int kind) {
        this.kind = kind;
    }
}
