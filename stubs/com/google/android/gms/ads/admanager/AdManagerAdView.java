package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Stand-in for Google Ad Manager's banner view.
 */
public class AdManagerAdView extends AdView {
    public AdManagerAdView(Context context) {
        super(context);
    }

    /**
     * Keeps only the first size, unlike Ad Manager's view, which takes all the sizes given.
     */
    public void setAdSizes(AdSize... sizes) {
        setAdSize(sizes[0]);
    }
}
