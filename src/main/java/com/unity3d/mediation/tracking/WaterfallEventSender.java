/*
 * Adapts a waterfall event to the request function the retry classes call. Each invoke serializes
 * a newly built event and posts it asynchronously, with the given callback receiving the outcome.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WaterfallEventSender implements Function1<TrackingClient.ResponseCallback, Unit> {
    public final TrackingService owner;
    public final TrackingEvents.WaterfallEvent.Builder builder;
    public final String url;

    public WaterfallEventSender(TrackingService trackingService, TrackingEvents.WaterfallEvent.Builder waterfallEventBuilder, String url) {
        this.owner = trackingService;
        this.builder = waterfallEventBuilder;
        this.url = url;
    }

    /**
     * Building happens per call, so a retry sends the builder's current state; the owner's
     * trackingClient must be an OkHttpTrackingClient for the cast.
     */
    @Override
    public Unit invoke(TrackingClient.ResponseCallback callback) {
        ((OkHttpTrackingClient) owner.trackingClient).postAsync(this.builder.build().toByteArray(), url, callback);
        return Unit.INSTANCE;
    }
}
