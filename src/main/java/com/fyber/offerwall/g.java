package com.fyber.offerwall;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.internal.ads.zj;
import com.unity3d.mediation.facebookadapter.FacebookInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapterFactory;

/**
 * The Facebook adapter's interstitial factory, which the obfuscator put under this name: an
 * interstitial for the line item's placement_id, with its bid when it has one.
 */
public final class g implements InterstitialAdapterFactory {

    @Override
    public final Object createAd(Activity activity, zj config) {
        String placementId = config.parameters.get("placement_id");
        return new FacebookInterstitialAdapter(new InterstitialAd(activity, placementId), activity, config.parameters.get("bid"), placementId);
    }
}
