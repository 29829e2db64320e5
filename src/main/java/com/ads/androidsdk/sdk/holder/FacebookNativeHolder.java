/*
 * A Facebook native list row whose container must be a NativeAdLayout; NativeAdHolder adds the
 * "Ad" label in colorHex to it.
 */
package com.ads.androidsdk.sdk.holder;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAdLayout;

/**
 * Facebook native ad row.
 */
public final class FacebookNativeHolder extends NativeAdHolder {
    public FacebookNativeHolder(View itemView, Context context, String adUnitId, String colorHex, NativeAdLayout container) {
        super(itemView, context, adUnitId, colorHex, container);
    }
}
