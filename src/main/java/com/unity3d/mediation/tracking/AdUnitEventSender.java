/*
 * Adapts an ad unit event to the request function that RetryTask and RetryingResponseCallback
 * invoke. Each invoke builds the event from the stored builder, serializes it to bytes and posts
 * it asynchronously, passing the given callback on.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdUnitEventSender implements Function1<TrackingClient.ResponseCallback, Unit> {
    public final TrackingService owner;
    public final TrackingEvents.AdUnitEvent.Builder builder;
    public final String url;
    
    public AdUnitEventSender(TrackingService trackingService, TrackingEvents.AdUnitEvent.Builder adUnitEventBuilder, String url) {
        this.owner = trackingService;
        this.builder = adUnitEventBuilder;
        this.url = url;
    }

    /**
     * Builds the event again on every call, so a retry posts whatever the builder holds at that
     * moment; the owner's trackingClient must be an OkHttpTrackingClient, or the cast fails.
     */
    @Override
    public Unit invoke(TrackingClient.ResponseCallback callback) {
        ((OkHttpTrackingClient) owner.trackingClient).postAsync(this.builder.build().toByteArray(), url, callback);
        return Unit.INSTANCE;
    }
}
