package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.branefen.stjob.R;

/**
 * The home screen's banner popup binding, which the obfuscator put under this name: b is the
 * banner image, c the close button.
 */
public final class pq0 {
    public final View root;
    public final ImageView b;
    public final ImageView c;

    public pq0(View root) {
        this.root = root;
        b = root.findViewById(R.id.bannerImage);
        c = root.findViewById(R.id.bannerClose);
    }

    public static pq0 inflate(LayoutInflater inflater) {
        return new pq0(inflater.inflate(R.layout.layout_banner_popup, null, false));
    }
}
