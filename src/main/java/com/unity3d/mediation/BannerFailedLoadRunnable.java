/*
 * Delivers a banner load failure with a ready-made message to the banner's listener.
 * AdUpdateRunnable posts it on the first-load failure path.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public final class BannerFailedLoadRunnable implements Runnable {

    public final BannerAdView banner;
    public final LoadError error;
    public final String message;

    public BannerFailedLoadRunnable(BannerAdView banner,
                             LoadError loadError,
                             String loadError2) {
        this.banner = banner;
        this.error = loadError;
        this.message = loadError2;
    }

    @Override
    public void run() {
        // There is no null check on the listener here. The code that posts this checks it first.
        this.banner.listener.onBannerAdViewFailedLoad(this.banner, this.error, this.message);
    }
}
