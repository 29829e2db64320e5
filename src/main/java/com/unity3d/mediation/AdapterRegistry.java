/*
 * Contract for registering adapter wrappers by network name, setting a timeout, and listing
 * adapter config data for an ad unit, placement and ad type.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.AdapterConfigData;
import com.unity3d.mediation.mediationadapter.AdType;

import java.util.ArrayList;

public interface AdapterRegistry {
    void setTimeout(long timeoutMillis);
    void registerAdapter(String adNetwork, AdapterWrapper adapterWrapper);
    ArrayList<AdapterConfigData> getAdapters(String adUnitId, String placementId, AdType adType);
}
