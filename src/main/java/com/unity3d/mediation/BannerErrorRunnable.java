/*
 * Reports a banner load failure to the banner's listener, using the throwable's message as the
 * text.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public final class BannerErrorRunnable implements Runnable {

    public final BannerAdView banner;
    public final LoadError error;
    public final Throwable throwable;

    public BannerErrorRunnable(BannerAdView banner,
                        LoadError loadError,
                        Throwable throwable) {
        this.banner = banner;
        this.error = loadError;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        // The listener is called without a null check, so whoever posts this must make sure it is
        // set. A null message from getMessage is passed on as it is.
        this.banner.listener.onBannerAdViewFailedLoad(this.banner, this.error, this.throwable.getMessage());
    }
}
