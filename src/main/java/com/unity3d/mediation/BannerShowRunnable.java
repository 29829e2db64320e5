/*
 * Attaches a loaded banner ad view to its BannerAdView and reports the result. Visibility tracking
 * is set up first: a new ViewVisibilityTracker starts and stops as the ad view attaches to and
 * detaches from a window, and it is stored on the banner. If adding the view fails, the load is
 * reported as a failed line item. Otherwise the listener is told the banner was loaded or
 * refreshed, and the state becomes SHOWING only if the banner is already in a window.
 */
package com.unity3d.mediation;

import android.view.View;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.utilities.ViewVisibilityTracker;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.utilities.MediationLogger;

public final class BannerShowRunnable implements Runnable {
    public final BannerAdRequest state;
    public final View view;
    public final Waterfall waterfallItem;
    public final Sdk.ConfigurationResponse configuration;
    public final AdObjectData adUnit;
    public final WaterfallInfo trackingEvent;
    public final long startTime;
    public final int loadCount;

    public BannerShowRunnable(BannerAdRequest state, View view, Waterfall waterfallItem, Sdk.ConfigurationResponse configuration, AdObjectData adUnit, WaterfallInfo trackingEvent, long startTime, int loadCount) {
        this.state = state;
        this.view = view;
        this.waterfallItem = waterfallItem;
        this.configuration = configuration;
        this.adUnit = adUnit;
        this.trackingEvent = trackingEvent;
        this.startTime = startTime;
        this.loadCount = loadCount;
    }

    @Override
    public final void run() {
        BannerAdRequest request = this.state;
        View adView = this.view;
        Waterfall waterfall = this.waterfallItem;
        Sdk.ConfigurationResponse response = this.configuration;
        AdObjectData adObject = this.adUnit;
        WaterfallInfo info = this.trackingEvent;
        long start = this.startTime;
        ViewVisibilityTracker visibilityTracker = new ViewVisibilityTracker(adView);
        // Registered before addView, so adding to a banner that is already attached still triggers
        // startTracking.
        adView.addOnAttachStateChangeListener(new ViewAttachListener(visibilityTracker));
        request.view.visibilityTracker.set(visibilityTracker);

        // A failed addView is reported as a line-item failure, and nothing after it runs.
        try {
            request.view.addView(adView);
        } catch (Exception e) {
            MediationLogger.error("BannerAdView show failure.", e);
            request.view.onLineItemFailed(waterfall, response, adObject, info, start, this.loadCount, LoadError.UNKNOWN, e.getMessage());
            return;
        }

        // Read once into a local so the null check and the call use the same listener.
        IBannerAdViewListener listener = request.view.listener;
        if (listener != null) {
            // A loadCount of 1 gives onBannerAdViewLoaded; 2 or more gives onBannerAdViewRefreshed
            // with both extra arguments null.
            if (this.loadCount > 1) {
                listener.onBannerAdViewRefreshed(request.view, null, null);
            } else {
                listener.onBannerAdViewLoaded(request.view);
            }
        }

        // A banner that is not yet in a window keeps its current state here.
        if (request.view.isAttachedToWindow()) {
            request.view.stateMachine.setState(AdState.SHOWING);
        }

    }
}
