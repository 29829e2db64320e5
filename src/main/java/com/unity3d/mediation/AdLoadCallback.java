/*
 * Receives the result of a waterfall load for an ad unit. On failure it moves the unit to UNLOADED
 * and reports the error to the listener on the UI thread. On success it fills the unit's
 * impression data from the winning line item, the adapter and the configuration response. It then
 * stores the adapter ad and its identifiers on the unit, marks the unit LOADED and notifies the
 * listener on the UI thread.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.ad.LoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.ad.AdapterAd;
import com.unity3d.mediation.tracking.TrackingService;
import com.unity3d.mediation.waterfallservice.LineItem;

public final class AdLoadCallback implements LoadCallback {

    public final AbstractAdUnit owner;
    public final Sdk.ConfigurationResponse response;
    public final LoadListener callback;

    public AdLoadCallback(AbstractAdUnit owner,
                   Sdk.ConfigurationResponse response,
                   LoadListener callback) {
        this.owner = owner;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(LoadError loadError) {
        // The state is reset before the failure is posted, so the listener finds the unit
        // unloaded.
        this.owner.stateMachine.setState(AdState.UNLOADED);
        this.owner.activity.runOnUiThread(new LoadFailureRunnable(this.callback, loadError));
    }

    @Override
    public void onLoaded(Object adCallback, LineItem ad) {
        AdapterAd adapterAd = (AdapterAd) adCallback;
        AbstractAdUnit owner = this.owner;
        Sdk.ConfigurationResponse response = this.response;
        ImpressionData.Builder impressionData = owner.impressionData;
        impressionData.adSourceInstance = ad.instanceId;
        // revenue is pubRevMicros divided by one million, for example 2500000 gives 2.5.
        // revenueMicros keeps the raw value.
        impressionData.revenue = ad.pubRevMicros / 1E06;
        impressionData.revenueMicros = ad.pubRevMicros;
        impressionData.adSourceName = TrackingService.adapterName(ad.adapterType);
        impressionData.lineItemId = ad.lineItemId;
        impressionData.creativeId = ad.creativeId;
        impressionData.lineItemPriority = ad.priority.name();
        impressionData.adapterVersion = adapterAd.getAdapterVersion();
        impressionData.adUnitId = owner.adUnitId;
        impressionData.appVersion = owner.deviceInfo.getAppVersion();
        impressionData.country = response.getIsoCountryCode();
        impressionData.setAdUnitFormat(response.getAdUnit().getAdUnitFormat());
        impressionData.adUnitName = response.getAdUnit().getAdUnitName();
        impressionData.instanceId = response.getInstanceId();
        impressionData.revenueAccuracy = ad.pubRevAccuracy.name();
        // Whether impressions are reported comes from the configuration response, not from the
        // line item.
        owner.active = response.getEnableImpressionReporting();
        owner.adRef.set(adapterAd);
        owner.placementId.set(ad.lineItemId);
        owner.adNetwork.set(ad.adapterType);
        owner.loadedUsageType.set(ad.usageType);
        // The state changes only after the ad reference and its identifiers are stored on the
        // unit.
        owner.stateMachine.setState(AdState.LOADED);

        owner.activity
                .runOnUiThread(new AdLoadedRunnable(
                        callback, 3));
        // Stores the current elapsed-realtime clock value, not a duration. It is taken after the
        // loaded callback has been posted.
        owner.loadDurationMs = SystemClock.elapsedRealtime();
    }
}
