/*
 * An AdMob native list row whose only role is to require a FrameLayout container; NativeAdHolder
 * puts the "Ad" label, coloured by colorHex, into it.
 */
package com.ads.androidsdk.sdk.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * AdMob native ad row.
 */
public final class AdmobNativeHolder extends NativeAdHolder {
    public AdmobNativeHolder(View itemView, Context context, String adUnitId, String colorHex, FrameLayout container) {
        super(itemView, context, adUnitId, colorHex, container);
    }
}
