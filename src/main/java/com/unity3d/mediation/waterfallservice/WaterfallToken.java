package com.unity3d.mediation.waterfallservice;

/**
 * Receives the results of loading a waterfall.
 *
 * @param <T> Container type for an ad.
 */
public interface WaterfallToken<T> {
}
