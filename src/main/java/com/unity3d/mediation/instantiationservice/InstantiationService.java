/*
 * Declares the two blocking calls to the instantiation backend: game initialization and
 * per-ad-unit configuration, each returning a parsed protobuf response or throwing IOException.
 */
package com.unity3d.mediation.instantiationservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public interface InstantiationService {

    /**
     * In DefaultInstantiationService a null bundle id, adapter list or installation id leaves that
     * field out of the request.
     */
    Sdk.ConfigurationResponse requestConfiguration(@NonNull String gameId, @NonNull String adUnitId, @Nullable String bundleId, @Nullable ArrayList<AdapterConfigData> adapterRequestedConfigData, @NonNull Map<PrivacyLaw, ConsentStatus> permissionData, boolean limitAdTracking, @Nullable String installationId) throws IOException;

    Sdk.InitializationResponse requestInitialization(@NonNull String gameId, @Nullable String installationId, @NonNull Map<PrivacyLaw, ConsentStatus> permissionData) throws IOException;
}
