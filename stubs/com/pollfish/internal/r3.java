package com.pollfish.internal;

/**
 * Stand-in for the survey SDK's display size (obfuscated name).
 */
public final class r3 {
    public final int width, height;

    public r3(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
