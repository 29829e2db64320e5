package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdType;
import com.unity3d.mediation.mediationadapter.AdapterInitListener;

import java.util.Map;

/**
 * Implementations expose their network name through getAdNetworkName() and init parameters as a string-to-string
 * map.
 */
public interface AdapterWrapper {
    InitializationState getStatus();

    /**
     * The token comes back through listener, not as a return value, so nothing is available when
     * this call returns.
     */
    void fetchToken(AdapterInitListener listener, AdType adType, long timeout);

    Enums.AdNetworkName getAdNetworkName();

    Map<String, String> getInitParameters();
}
