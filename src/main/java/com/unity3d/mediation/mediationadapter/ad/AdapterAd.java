package com.unity3d.mediation.mediationadapter.ad;

/**
 * An ad that an adapter loaded.
 */
public interface AdapterAd {
    /**
     * This is the version of the adapter that loaded this ad.
     */
    String getAdapterVersion();
}
