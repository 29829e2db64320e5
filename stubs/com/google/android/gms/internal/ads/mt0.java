package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads type (obfuscated name) that the merged class androidx.browser.a
 * implements.
 */
public interface mt0 {
}
