/*
 * Looks up both views once from the inflated popup layout, so a caller can load the image and wire
 * the close button.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.branefen.stjob.R;

/**
 * The home screen's banner popup binding: the banner image and its close button.
 */
public final class BannerPopupBinding {
    public final View root;
    public final ImageView bannerImage;
    public final ImageView bannerClose;

    public BannerPopupBinding(View root) {
        this.root = root;
        bannerImage = root.findViewById(R.id.bannerImage);
        bannerClose = root.findViewById(R.id.bannerClose);
    }

    /**
     * Inflates layout_banner_popup unattached, so the caller decides where root goes.
     */
    public static BannerPopupBinding inflate(LayoutInflater inflater) {
        return new BannerPopupBinding(inflater.inflate(R.layout.layout_banner_popup, null, false));
    }
}
