package com.google.android.gms.ads.internal.util;

/**
 * Stand-in for a Google Mobile Ads callback (obfuscated name) that is handed an overlay.
 */
public interface zzbb {
    void zza(Object overlay);
}
