package com.google.android.gms.internal.ads;

/**
 * Stand-in for Google Mobile Ads' ad size (obfuscated name): width a, height b, or c when it
 * follows its content.
 */
public final class ho1 {
    public final int a;
    public final int b;
    public final boolean c;

    public ho1(int a, int b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
