package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's banner size.
 */
public enum AdSize {
    /**
     * The SDK offers more sizes.
     */
    BANNER_HEIGHT_50
}
