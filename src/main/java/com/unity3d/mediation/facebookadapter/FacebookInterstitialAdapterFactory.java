package com.unity3d.mediation.facebookadapter;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.unity3d.mediation.mediationadapter.AdapterConfig;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterFactory;

/**
 * The Facebook adapter's interstitial factory: an interstitial for the line item's placement_id,
 * with its bid when it has one.
 */
public final class FacebookInterstitialAdapterFactory implements InterstitialAdapterFactory {

    /**
     * A line item without placement_id or bid passes null for that value, since Map.get returns
     * null for a missing key; nothing here checks either one.
     */
    @Override
    public final Object createAd(Activity activity, AdapterConfig config) {
        String placementId = config.parameters.get("placement_id");
        return new FacebookInterstitialAdapter(new InterstitialAd(activity, placementId), activity, config.parameters.get("bid"), placementId);
    }
}
