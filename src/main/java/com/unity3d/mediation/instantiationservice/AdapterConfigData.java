package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;

public final class AdapterConfigData {
    public final Enums.AdNetworkName adNetworkName;
    /**
     * The only non-final field, so it can be reassigned after construction.
     */
    public String instanceId;
    public final Map<String, String> extras;
    public final String primaryKey;
    public final String secondaryKey;

    public AdapterConfigData(Enums.AdNetworkName adNetworkName, String instanceId, Map<String, String> extras, String primaryKey, String secondaryKey) {
        this.adNetworkName = adNetworkName;
        this.instanceId = instanceId;
        // The map is stored as passed, without a copy, so later changes by the caller are visible
        // here.
        this.extras = extras;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }
}
