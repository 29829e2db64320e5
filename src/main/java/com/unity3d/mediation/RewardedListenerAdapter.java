/*
 * Bridges a rewarded adapter's load callbacks to a waterfall LoadFuture: a successful load
 * completes the future with the adapter itself, and a failure passes the adapter error and message
 * on unchanged.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.waterfallservice.LoadFuture;

public final class RewardedListenerAdapter implements RewardedAdapterListener {
    public final LoadFuture waterfall;
    public final RewardedAdapter rewardedListener;

    public RewardedListenerAdapter(LoadFuture waterfall, RewardedAdapter rewardedListener) {
        this.waterfall = waterfall;
        this.rewardedListener = rewardedListener;
    }

    @Override
    public final void onLoaded() {
        // The completed value is the RewardedAdapter, so the waiting side receives the adapter
        // that loaded rather than this listener.
        waterfall.complete(rewardedListener);
    }

    @Override
    public final void onFailedToLoad(AdapterError adapterError, String errorMessage) {
        waterfall.onFailure(adapterError, errorMessage);
    }
}
