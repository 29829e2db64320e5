/*
 * Publishes the banner's stored impression data, with a null second argument, when run;
 * BannerAdRequest posts it through the main-thread runner.
 */
package com.unity3d.mediation;

public final class ImpressionRunnable implements Runnable {
    public final BannerAdView.BannerLoadListener holder;

    public ImpressionRunnable(BannerAdView.BannerLoadListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ImpressionEventPublisher.publish(this.holder.banner.impressionData, null);
    }
}
