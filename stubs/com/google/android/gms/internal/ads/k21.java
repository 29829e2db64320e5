package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads object (obfuscated name) that the merged class androidx.browser.a
 * keeps, made with a kind number.
 */
public final class k21 {
    public final int kind;

    public k21(int kind) {
        this.kind = kind;
    }
}
