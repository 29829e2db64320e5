/*
 * Fetches an ad unit's configuration from the InstantiationService and checks it before returning
 * it. fetchConfiguration calls requestConfiguration, which logs the request, delegates to the
 * service and turns an IOException into an AdRequestException after logging the failure. The
 * response is rejected if it has no ad unit, or if the ad unit's format differs from the requested
 * instantiationFormat. Success is logged only after both checks pass. Every failure reaches the
 * caller as a LoadException: connectivity and check failures as NETWORK_ERROR, anything else as
 * UNKNOWN.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.AdapterConfigData;
import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.ClientEventLogger;
import com.unity3d.mediation.utilities.MediationLogger;

import java.io.IOException;
import java.util.ArrayList;

public final class AdUnitConfigFetcher implements ConfigurationFetcher {
    public final InstantiationService service;
    /**
     * Optional event logger; every use is null-checked, so passing null turns tracking off.
     */
    public final ClientEventLogger trackingListener;

    public AdUnitConfigFetcher(InstantiationService service, ClientEventLogger trackingListener) {
        this.service = service;
        this.trackingListener = trackingListener;
    }

    @Override
    public final Sdk.ConfigurationResponse fetchConfiguration(AdObjectData adUnit, String requestId,
                                                 ArrayList<AdapterConfigData> adapterConfigDataList,
                                                 String sessionId) throws LoadException {
        try {
            Sdk.ConfigurationResponse response =
                    this.requestConfiguration(adUnit, adapterConfigDataList, requestId, sessionId);
            MediationLogger.debug(response.toString());
            Sdk.ConfigurationResponse.AdUnit loadedAdUnit = response.getAdUnit();
            if (loadedAdUnit == null) {
                throw new AdRequestException("Requested Ad Unit was not found.");
            }

            // Compares the formats with equals; a mismatch is handled the same way as a failed
            // request.
            if (!loadedAdUnit.getAdUnitFormat().equals(adUnit.instantiationFormat)) {
                throw new AdRequestException("Requested Ad Unit has incorrect format.");
            }

            if (this.trackingListener != null) {
                this.trackingListener.logConfigurationRequestSuccess(adUnit.gameId, adUnit.adUnitId, requestId, sessionId);
            }

            return response;
        } catch (AdRequestException ex) {
            throw new LoadException("Exception raised while retrieving the Ad Unit Configuration: " + ex, LoadError.NETWORK_ERROR);
        } catch (Exception ex) {
            throw new LoadException("Unknown error occurred while making load request in ad unit: " + ex, LoadError.UNKNOWN);
        }
    }

    public final Sdk.ConfigurationResponse requestConfiguration(AdObjectData adUnit,
                                                           ArrayList<AdapterConfigData> configList,
                                                           String requestId, String sessionId) throws AdRequestException {
        try {
            if (trackingListener != null) {
                trackingListener.logConfigurationRequested(adUnit.gameId, adUnit.adUnitId, requestId, sessionId);
            }

            // Only an IOException is converted here; any other exception propagates unchanged to
            // fetchConfiguration's generic handler.
            return service.requestConfiguration(adUnit.gameId, adUnit.adUnitId, adUnit.bundleId,
                    configList, adUnit.privacyInformation, adUnit.scrubPii, sessionId);
        } catch (IOException ex) {
            if (trackingListener != null) {
                trackingListener.logConfigurationRequestFailed(adUnit.gameId, adUnit.adUnitId, requestId, sessionId);
            }

            // The message includes the IOException's text, and the exception itself is kept as the
            // cause.
            throw new AdRequestException(ai.calnovex.sdk.BuilderHelpers.startWith("Failed to fetch Ad Unit due to connectivity issues: ").append(ex.getMessage()).toString(), ex);
        }
    }
}
