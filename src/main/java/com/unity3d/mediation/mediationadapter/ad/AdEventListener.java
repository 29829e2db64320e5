package com.unity3d.mediation.mediationadapter.ad;

/**
 * Base of the adapters' ad event listeners.
 */
public interface AdEventListener {
}
