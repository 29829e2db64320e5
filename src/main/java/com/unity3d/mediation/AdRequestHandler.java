/*
 * Contract that takes one Waterfall entry together with a load callback, ad unit data, tracking
 * info, placement, start time and load count.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.tracking.WaterfallInfo;
import com.unity3d.mediation.waterfallservice.Waterfall;

public interface AdRequestHandler<A> {
    void handle(Waterfall waterfallItem, LoadCallback callback, AdObjectData<A> adUnit, WaterfallInfo trackingEvent, String placementId, long startTime, int loadCount);
}
