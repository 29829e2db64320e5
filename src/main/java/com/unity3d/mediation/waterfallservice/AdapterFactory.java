/*
 * Builds a network's waterfall adapter; WaterfallManager treats IllegalArgumentException as
 * adapter-not-found.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.AdNetwork;

public interface AdapterFactory<T> {
    WaterfallListener<T> createAdapter(AdNetwork adNetwork) throws IllegalArgumentException;

    Class<?> getAdapterClass();
}
