/*
 * Holds per-network adapter settings: the network name, token, extras map and version strings.
 * token is the only non-final field, so it may be replaced after construction. extras keeps the
 * caller's map reference rather than a copy.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;

public final class AdapterConfigData {
    public final Enums.AdNetworkName adNetworkName;
    public String token;
    public final Map<String, String> extras;
    public final String adapterVersion;
    public final String sdkVersion;

    public AdapterConfigData(Enums.AdNetworkName adNetworkName, String token, Map<String, String> extras, String adapterVersion, String sdkVersion) {
        this.adNetworkName = adNetworkName;
        this.token = token;
        this.extras = extras;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
    }
}
