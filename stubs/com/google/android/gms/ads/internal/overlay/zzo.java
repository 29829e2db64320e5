package com.google.android.gms.ads.internal.overlay;

/**
 * Stand-in for a Google Mobile Ads overlay (obfuscated name) that is told to close.
 */
public class zzo {
    public boolean closed;

    public void zzbK() {
        closed = true;
    }
}
