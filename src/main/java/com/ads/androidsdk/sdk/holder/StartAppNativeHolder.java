package com.ads.androidsdk.sdk.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * StartApp native ad row; the whole row is its container.
 */
public final class StartAppNativeHolder extends NativeAdHolder {
    public StartAppNativeHolder(View itemView, Context context, String colorHex) {
        // itemView must be a ViewGroup or the cast throws; adUnitId is always null here.
        super(itemView, context, null, colorHex, (ViewGroup) itemView);
    }
}
