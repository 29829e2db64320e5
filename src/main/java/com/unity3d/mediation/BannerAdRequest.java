/*
 * Receives a banner adapter's callbacks for one waterfall line item and sends them back into the
 * owning BannerAdView. A shown view goes to the view's background executor wrapped in an
 * AdUpdateRunnable. A show failure goes to onLineItemFailed with this request's start time and
 * index. Impressions and clicks are dispatched on the main-thread runner. The request carries the
 * waterfall entry, configuration, ad unit and tracking data so that both paths can continue the
 * same load.
 */
package com.unity3d.mediation;

import android.view.View;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerAdRequest implements BannerAdapter.BannerCallback {
    public final BannerAdView view;
    public final Waterfall waterfallItem;
    public final Sdk.ConfigurationResponse configuration;
    public final AdObjectData adUnit;
    public final WaterfallInfo trackingEvent;
    public final String placementId;
    public final long startTime;
    public final int index;

    public BannerAdRequest(BannerAdView view, Waterfall waterfallItem, Sdk.ConfigurationResponse configuration, AdObjectData adUnit, WaterfallInfo trackingEvent, long startTime, int index, String placementId) {
        this.view = view;
        this.waterfallItem = waterfallItem;
        this.configuration = configuration;
        this.adUnit = adUnit;
        this.trackingEvent = trackingEvent;
        this.startTime = startTime;
        this.index = index;
        this.placementId = placementId;
    }

    @Override
    public void onShown(View adView) {
        // Passes 0 as the start time rather than this request's startTime, together with the line
        // item currently stored on the view.
        view.backgroundExecutor.submit(new AdUpdateRunnable(this, adView, waterfallItem, configuration, adUnit, trackingEvent,
                0L, index, view.loadedLineItem.get()));
    }

    @Override
    public void onFailedToShow(LoadError error, String message) {
        view.onLineItemFailed(waterfallItem, configuration, adUnit, trackingEvent, startTime, index, error, message);
    }

    @Override
    public void onImpression() {
        view.mainThreadRunner.execute(new ImpressionRunnable(new BannerAdView.BannerLoadListener(view)));
    }

    @Override
    public void onClicked() {
        // Click events are skipped entirely when no listener is set.
        if (view.listener != null) {
            view.mainThreadRunner.execute(new MediationTaskRunnable(new BannerAdView.BannerClick(view), 0));
        }
    }
}
