package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * The banner view's failed-refresh notice (kind 1): the listener hears that the refresh failed
 * while the shown banner stays.
 */
public final class BannerRefreshFailedRunnable implements Runnable {
    public final BannerAdView banner;
    public final LoadError error;
    public final String message;
    public final int kind;

    public BannerRefreshFailedRunnable(BannerAdView banner, LoadError error, String message, int kind) {
        this.banner = banner;
        this.error = error;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The listener is called without a null check, so one must be set before this runs.
        banner.listener.onBannerAdViewRefreshed(banner, error, message);
    }
}
