package com.ads.androidsdk.sdk.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that shows a native ad in its container, in the app's accent colour.
 */
public class NativeAdHolder extends RecyclerView.ViewHolder {
    public final String adUnitId;

    public NativeAdHolder(View itemView, Context context, String adUnitId, String colorHex, ViewGroup container) {
        super(itemView);
        this.adUnitId = adUnitId;
        TextView ad = new TextView(context);
        ad.setText("Ad");
        // colorHex must be a colour Color.parseColor accepts, such as "#RRGGBB"; anything else
        // throws, and so does null.
        ad.setTextColor(Color.parseColor(colorHex));
        container.addView(ad);
    }
}
