package com.unity3d.mediation.facebookadapter;

import android.app.Activity;

import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.mediationadapter.AdapterConfig;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterFactory;

/**
 * The Facebook adapter's rewarded ad factory: a rewarded video for the line item's placement_id,
 * with its bid when it has one.
 */
public final class FacebookRewardedAdapterFactory implements RewardedAdapterFactory {

    /**
     * A line item without placement_id or bid passes null for that value, since Map.get returns
     * null for a missing key; nothing here checks either one.
     */
    @Override
    public final Object createAd(Activity activity, AdapterConfig config) {
        String placementId = config.parameters.get("placement_id");
        return new FacebookRewardedAdapter(new RewardedVideoAd(activity, placementId), activity, config.parameters.get("bid"), placementId);
    }
}
