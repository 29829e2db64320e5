package com.google.android.play.core.assetpacks;

/**
 * Stand-in for a Play Core object (obfuscated name) that the merged class androidx.browser.a keeps;
 * Play Core is not served.
 */
public final class i0 {
}
