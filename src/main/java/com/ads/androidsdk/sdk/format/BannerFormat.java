package com.ads.androidsdk.sdk.format;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;

/**
 * A banner of the network in adType, put into relContainer or frameContainer (looked up in
 * container, or in the activity when container is null); the listeners show the container when
 * the banner loads and hide it when it fails.
 */
public final class BannerFormat {
    public final Activity activity;
    public String adUnitId;
    public String adType;
    public View container;
    public ViewGroup relContainer;
    public View frameContainer;
    public AdView adView;
    public MaxAdView maxAdView;

    public BannerFormat(Activity activity) {
        this.activity = activity;
    }

    // The container that the banner went into.
    final View shownContainer() {
        // relContainer wins when both are set. If neither is set, the listeners' calls throw
        // NullPointerException.
        return relContainer != null ? relContainer : frameContainer;
    }

    final void onLoaded() {
        shownContainer().setVisibility(View.VISIBLE);
    }

    final void onFailed() {
        // GONE rather than INVISIBLE, so the failed banner's space goes back to the layout.
        shownContainer().setVisibility(View.GONE);
    }
}
