/*
 * Starts one rewarded ad load for a waterfall step. The adapter creates an ad for the factory's
 * activity from the line item's settings plus the current consent. A RewardedListenerAdapter then
 * relays the ad's load result into the waterfall's LoadFuture.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.AdapterConfig;
import com.unity3d.mediation.mediationadapter.ad.BaseAdAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter;
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;
import com.unity3d.mediation.waterfallservice.LoadFuture;
import com.unity3d.mediation.waterfallservice.WaterfallListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class RewardedWaterfallCallback implements WaterfallListener {

    public final RewardedAdLoaderFactory factory;
    public final RewardedAdAdapter adapter;

    public RewardedWaterfallCallback(RewardedAdLoaderFactory factory,
                              RewardedAdAdapter adapter) {
        this.factory = factory;
        this.adapter = adapter;
    }

    @Override
    public void deliver(LoadFuture future, Map map) {
        RewardedAdLoaderFactory factory = this.factory;
        BaseAdAdapter adapter = this.adapter;
        Objects.requireNonNull(factory);

        // The HashMap copy constructor puts the entries in a new map, so the adapter config does
        // not hold the caller's map object.
        HashMap configuration = new HashMap(map);
        // Consent is read at load time, so changes made after the factory was built still apply.
        Map<PrivacyLaw, ConsentStatus> privacy = DataPrivacy.getConsentMap(factory.activity);
        AdapterConfig config = new AdapterConfig(configuration, privacy);
        RewardedAdapter rewardedAdapter = (RewardedAdapter) adapter.createAd(factory.activity, config);
        RewardedListenerAdapter listenerAdapter = new RewardedListenerAdapter(future, rewardedAdapter);
        // The listener adapter wraps both the future and this ad before loading starts, so the
        // load result reaches that future.
        rewardedAdapter.loadAd(listenerAdapter);
    }
}
