package com.unity3d.mediation.waterfallservice;

import java.util.Map;

/**
 * Interface which a specific ad network adapter must implement in order to load an ad.
 */
public interface WaterfallListener<T> {
    /**
     * Starts loading and must finish by calling future.complete or future.onFailure; receiver
     * holds the line item's extras.
     */
    void deliver(LoadFuture<T> future, Map<String, String> receiver);
}
