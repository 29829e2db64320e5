/*
 * Holds a banner's fixed width and height, which cannot change after construction.
 */
package com.unity3d.mediation;

/**
 * The size of a banner in pixels.
 */
public final class BannerAdViewSize {
    private final int width;
    private final int height;

    public BannerAdViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
