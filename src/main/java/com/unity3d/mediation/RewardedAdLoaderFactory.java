/*
 * Creates rewarded-ad waterfall listeners bound to one activity. For a given ad network it gets
 * the rewarded adapter from MediationAdaptersManager. It then wraps that adapter, together with
 * this factory, in a RewardedWaterfallCallback, which later uses the activity to create and load
 * the ad.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter;
import com.unity3d.mediation.waterfallservice.AdapterFactory;
import com.unity3d.mediation.waterfallservice.WaterfallListener;

public final class RewardedAdLoaderFactory implements AdapterFactory<RewardedAdapter> {

    public final Activity activity;

    public RewardedAdLoaderFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public WaterfallListener<RewardedAdapter> createAdapter(AdNetwork adNetwork)
            throws IllegalArgumentException {
        RewardedAdAdapter adapter = MediationAdaptersManager.INSTANCE.getRewardedAdAdapterForAdNetwork(adNetwork);
        // Passes the factory itself rather than the activity, so the callback reads the activity
        // when it loads.
        return new RewardedWaterfallCallback(this, adapter);
    }

    @Override
    public Class<RewardedAdAdapter> getAdapterClass() {
        return RewardedAdAdapter.class;
    }
}
