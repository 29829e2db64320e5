package com.unity3d.mediation;

import java.util.LinkedHashMap;

/**
 * Base URLs of the mediation services by endpoint type.
 */
public final class EndpointConfig implements LifecyclePhases, UrlConfiguration {
    /**
     * A raw map from LifecyclePhases.Phase keys to String base URLs.
     */
    public final LinkedHashMap endpoints;

    /**
     * TRACKING and DIAGNOSTICS share one host. LinkedHashMap keeps the insertion order when
     * endpoints are iterated.
     */
    public EndpointConfig() {
        LinkedHashMap endpoints = new LinkedHashMap();
        // The instantiation host may be set with the system property mediation.instantiation.host;
        // the others come with the initialization response.
        String host = System.getProperty("mediation.instantiation.host", "https://mediation-instantiation.unityads.unity3d.com");
        endpoints.put(LifecyclePhases.Phase.INSTANTIATION, host);
        host = "https://mediation-tracking.unityads.unity3d.com";
        endpoints.put(LifecyclePhases.Phase.TRACKING, host);
        endpoints.put(LifecyclePhases.Phase.DIAGNOSTICS, host);
        host = "";
        endpoints.put(LifecyclePhases.Phase.S2S, host);
        this.endpoints = endpoints;
    }
}
