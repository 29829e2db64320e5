package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/**
 * Stand-in for Google Mobile Ads' ad size parcel (obfuscated name): the first of the sizes, width
 * zze and height zzb_2, or zzi when it follows its content.
 */
public final class zzq {
    public final boolean zzi;
    public final int zze;
    public final int zzb_2;

    public zzq(Context context, AdSize[] sizes) {
        zzi = sizes[0] == AdSize.FLUID;
        zze = sizes[0].width;
        zzb_2 = sizes[0].height;
    }
}
