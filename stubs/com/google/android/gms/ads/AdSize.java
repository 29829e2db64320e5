package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' banner size.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    // A size that follows its content.
    public static final AdSize FLUID = new AdSize(-3, 0);
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
