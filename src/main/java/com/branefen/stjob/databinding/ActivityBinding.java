/*
 * Finds the home content's views by id once, in the constructor, and keeps them in final fields.
 * There is no inflate method; ActivityMainBinding builds it from its content view.
 */
package com.branefen.stjob.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.branefen.stjob.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding for R.layout.content_main, the home screen's content.
 */
public final class ActivityBinding {
    public final View root;
    public final ImageView menu;
    public final TextView name;
    public final TextView tvCoins;
    public final View sliderLayout;
    public final SliderView slider;
    public final Button adButton;
    public final RecyclerView recyclerView;
    public final BannerLayout bannerLayout;

    /**
     * findViewById returns null for an id that is not inside root, so such a field would be null.
     */
    public ActivityBinding(View root) {
        this.root = root;
        menu = root.findViewById(R.id.menu);
        name = root.findViewById(R.id.name);
        tvCoins = root.findViewById(R.id.tvCoins);
        sliderLayout = root.findViewById(R.id.sliderLayout);
        slider = root.findViewById(R.id.slider);
        adButton = root.findViewById(R.id.adButton);
        recyclerView = root.findViewById(R.id.recyclerView);
        bannerLayout = root.findViewById(R.id.bannerLayout);
    }
}
