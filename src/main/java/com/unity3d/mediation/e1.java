package com.unity3d.mediation;

import java.util.LinkedHashMap;

/**
 * Base URLs of the mediation services by endpoint type.
 */
public final class e1 implements o {
    public final LinkedHashMap a_5;

    /**
     * TRACKING and DIAGNOSTICS share one host. LinkedHashMap keeps the insertion order when
     * endpoints are iterated.
     */
    public e1() {
        LinkedHashMap endpoints = new LinkedHashMap();
        String host = "https://mediation-instantiation.unityads.unity3d.com";
        endpoints.put(o.a.INSTANTIATION, host);
        host = "https://mediation-tracking.unityads.unity3d.com";
        endpoints.put(o.a.TRACKING, host);
        endpoints.put(o.a.DIAGNOSTICS, host);
        host = "";
        endpoints.put(o.a.S2S, host);
        this.a_5 = endpoints;
    }
}
