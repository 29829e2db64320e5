package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;

/**
 * Implementations expose their network name through b() and init parameters as a string-to-string
 * map.
 */
public interface f1 {
    u a();

    void a(com.unity3d.mediation.mediationadapter.d listener, com.unity3d.mediation.mediationadapter.b adType, long timeout);

    Enums.AdNetworkName b();

    Map<String, String> getInitParameters();
}
