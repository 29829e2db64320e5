/*
 * Runs one load for an ad unit. It collects the adapters for the unit's ad type and builds the
 * request data, including consent and the PII scrub flag. It then fetches the configuration,
 * builds a waterfall from it and hands the waterfall to the unit's state callbacks, with an
 * AdLoadCallback wrapping the listener. Any exception thrown in the try sets the unit to UNLOADED
 * and reports the failure. A LoadException keeps its own error. Anything else is also sent to the
 * crash reporter and surfaces as LoadError.UNKNOWN.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.ad.LoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.AdapterConfigData;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdType;
import com.unity3d.mediation.tracking.SdkWaterfallInfo;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.ArrayList;

public final class LoadAdRunnable implements Runnable {

    public final AbstractAdUnit host;
    public final LoadListener callback;
    public final long requestTime;

    public LoadAdRunnable(AbstractAdUnit adUnit,
                   LoadListener listener,
                   long requestTime) {
        this.host = adUnit;
        this.callback = listener;
        this.requestTime = requestTime;
    }

    @Override
    public void run() {
        AbstractAdUnit<?> adUnit = host;
        LoadListener listener = callback;
        long requestTime = this.requestTime;
        try {

            AdapterRegistry adapterRegistry = adUnit.configProvider;
            String appId = adUnit.installationInfo.getAppId();
            String adUnitId = adUnit.adUnitId;
            int ordinal = adUnit.usageType.ordinal();
            // The usageType ordinal maps 1 to REWARDED, 2 to INTERSTITIAL and 3 to BANNER. Any
            // other value, such as 0, maps to UNKNOWN.
            ArrayList<AdapterConfigData> adapters = adapterRegistry.getAdapters(appId, adUnitId, ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? AdType.UNKNOWN : AdType.BANNER : AdType.INTERSTITIAL : AdType.REWARDED);
            AdObjectData adObjectData = new AdObjectData<>(adUnit.usageType,
                    adUnit.installationInfo.getAppId(),
                    adUnit.adUnitId,
                    adUnit.packageName,
                    DataPrivacy.getConsentMap(adUnit.activity),
                    adUnit.activity.getSharedPreferences("unity_mediation_data+privacy", 0).getBoolean("scrub_pii", false),
                    null,
                    adUnit.getWaterfallProvider());
            Sdk.ConfigurationResponse cachedResponse = adUnit.waterfallFactory.fetchConfiguration(adObjectData, adUnit.requestId.get(), adapters, adUnit.installationInfo.getInstallationId());
            Waterfall waterfallItem = new WaterfallBuilder(cachedResponse).buildWaterfall();
            SdkWaterfallInfo trackingInfo = new SdkWaterfallInfo(cachedResponse);
            // Stored on the unit before the hand-off, so the tracking info is in place while the
            // waterfall runs.
            adUnit.trackingInfo.set(trackingInfo);
            adUnit.stateCallbacks.handle(waterfallItem, new AdLoadCallback(adUnit, cachedResponse, listener), adObjectData, trackingInfo, adUnit.requestId.get(), requestTime, 1);
        } catch (LoadException loadException) {
            adUnit.stateMachine.setState(AdState.UNLOADED);
            adUnit.notifyLoadFailed(requestTime, loadException.loadError, loadException, listener);
        } catch (Throwable throwable) {
            adUnit.stateMachine.setState(AdState.UNLOADED);
            adUnit.reporter.onCrash(throwable);
            adUnit.notifyLoadFailed(requestTime, LoadError.UNKNOWN, throwable, listener);
        }

    }
}
