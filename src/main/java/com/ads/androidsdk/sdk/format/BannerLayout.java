package com.ads.androidsdk.sdk.format;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.branefen.stjob.R;

/**
 * The view a screen holds for its banner: the rel_container and frame_container that
 * BannerAdManager.loadBanner fills.
 */
public class BannerLayout extends FrameLayout {
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated containers sit inside this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_banner, this, true);
    }
}
