/*
 * Carries the outcome of one banner load attempt, and the constructor used sets its kind. Kind 0,
 * built from a BannerAdView, handles a failure. Kind 1, built from a BannerAdRequest, handles a
 * success. Either path can arm the banner's refresh scheduler when delay is positive and posts
 * listener or show work to the main-thread runner. Each path ends by counting down the banner's
 * load latch, which releases any thread waiting on the load. payload holds the LoadError for a
 * failure and the adapter View for a success.
 */
package com.unity3d.mediation;

import android.os.SystemClock;
import android.view.View;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.Objects;

public final class AdUpdateRunnable implements Runnable {

    public final int kind;
    public final int index;
    public final Object target;

    public final long delay;
    public final Waterfall waterfallItem;
    public final Sdk.ConfigurationResponse configuration;
    public final AdObjectData adapterData;
    public final WaterfallInfo trackingInfo;
    /**
     * Holds the error message for kind 0 and the line item identifier for kind 1.
     */
    public final String callbackIndex;
    public final Object payload;

    public AdUpdateRunnable(BannerAdView banner,
                     int index,
                     long delay,
                     Waterfall waterfallItem,
                     Sdk.ConfigurationResponse configuration,
                     AdObjectData adapterData,
                     WaterfallInfo trackingInfo,
                     LoadError error,
                     String loadError) {
        this.kind = 0;
        this.target = banner;
        this.index = index;
        this.delay = delay;
        this.waterfallItem = waterfallItem;
        this.configuration = configuration;
        this.adapterData = adapterData;
        this.trackingInfo = trackingInfo;
        this.payload = error;
        this.callbackIndex = loadError;
    }


    public AdUpdateRunnable(BannerAdRequest request,
                     View adapterAd,
                     Waterfall waterfallItem,
                     Sdk.ConfigurationResponse configuration,
                     AdObjectData adapterData,
                     WaterfallInfo trackingInfo,
                     long delay,
                     int index,
                     String identifier) {
        this.kind = 1;
        this.target = request;
        this.payload = adapterAd;
        this.waterfallItem = waterfallItem;
        this.configuration = configuration;
        this.adapterData = adapterData;
        this.trackingInfo = trackingInfo;
        this.delay = delay;
        this.index = index;
        this.callbackIndex = identifier;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                BannerAdView banner = (BannerAdView) target;
                int index = this.index;
                long delay = this.delay;
                Waterfall waterfallItem = this.waterfallItem;
                Sdk.ConfigurationResponse configuration = this.configuration;
                AdObjectData adapterData = this.adapterData;
                WaterfallInfo trackingInfo = this.trackingInfo;
                LoadError error = (LoadError) payload;
                String loadError = this.callbackIndex;
                int sharedState = BannerAdView.sharedState;

                Objects.requireNonNull(banner);
                // An index above 1 takes the refresh path. The state is kept, a later load is
                // scheduled when delay is positive, and a refresh failure is posted. For example,
                // index 2 reports a refresh failure, while index 1 unloads the banner and posts a
                // plain failed-load callback.
                if (index > 1) {
                    if (delay > 0L) {
                        BannerLoadTask loadTask = new BannerLoadTask(banner, waterfallItem, configuration, adapterData, trackingInfo, delay);
                        // The scheduler is created once, with the task given at that moment. Later
                        // calls reuse it, so the task built here is used only if no scheduler
                        // exists yet.
                        if (banner.refreshScheduler == null) {
                            banner.refreshScheduler = new PausableTaskScheduler(banner.refreshHandler, loadTask);
                        }
                        banner.refreshScheduler.schedule(delay);
                    }

                    // The listener is checked here. The posted runnable calls it without checking
                    // again.
                    if (banner.listener != null) {
                        banner.mainThreadRunner.execute(new BannerRefreshFailedRunnable(banner, error, loadError, 1));
                    }
                } else {
                    banner.stateMachine.setState(AdState.UNLOADED);
                    if (banner.listener != null) {
                        banner.mainThreadRunner.execute(new BannerFailedLoadRunnable(banner, error, loadError));
                    }
                }
                // Reached on both branches, after scheduling and posting, so a waiting thread is
                // not left blocked.
                banner.loadLatch.countDown();
                break;
            default:
                BannerAdRequest request = (BannerAdRequest) target;
                View adapterAd = (View) payload;
                Waterfall waterfallItemD = this.waterfallItem;
                Sdk.ConfigurationResponse configurationD = this.configuration;
                AdObjectData adapterDataD = this.adapterData;
                WaterfallInfo trackingInfoD = this.trackingInfo;
                long delayD = this.delay;
                int indexD = this.index;
                String identifierD = this.callbackIndex;

                // Only a LOADING banner is moved to LOADED. Any other state is left unchanged.
                if (request.view.stateMachine.getState() == AdState.LOADING) {
                    request.view.stateMachine.setState(AdState.LOADED);
                }

                // Showing is posted to the main-thread runner. The timestamp and the refresh below
                // are set up on this thread right away.
                request.view.mainThreadRunner.execute(new BannerShowRunnable(request, adapterAd, waterfallItemD, configurationD, adapterDataD, trackingInfoD, delayD, indexD));
                request.view.lastLoadTimestamp = SystemClock.elapsedRealtime();
                // A positive delay arms the next automatic load with BannerLoadRunnable. Zero or a
                // negative delay schedules nothing.
                if (delayD > 0L) {
                    BannerAdView view = request.view;
                    BannerLoadRunnable loadRunnable = new BannerLoadRunnable(request, waterfallItemD, configurationD, adapterDataD, trackingInfoD, delayD);
                    if (view.refreshScheduler == null) {
                        view.refreshScheduler = new PausableTaskScheduler(view.refreshHandler, loadRunnable);
                    }
                    view.refreshScheduler.schedule(delayD);
                }

                // The identifier and index are stored before the latch is released, so a thread
                // returning from await sees them set.
                request.view.lineItemId.set(identifierD);
                request.view.loadedIndex.set(indexD);
                request.view.loadLatch.countDown();
                break;
        }
    }
}
