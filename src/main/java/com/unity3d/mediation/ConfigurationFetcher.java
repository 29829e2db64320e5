/*
 * Defines how the configuration response for a load is obtained from ad data, request id, adapter
 * configs and installation id, with failure reported as LoadException.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.AdapterConfigData;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.ArrayList;

public interface ConfigurationFetcher {

    Sdk.ConfigurationResponse fetchConfiguration(AdObjectData adObjectData, String requestId, ArrayList<AdapterConfigData> adapterConfigData, String installationId) throws LoadException;
}
