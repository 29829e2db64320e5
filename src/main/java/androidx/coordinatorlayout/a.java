package androidx.coordinatorlayout;

import android.app.Activity;

import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.internal.ads.zj;
import com.unity3d.mediation.facebookadapter.FacebookRewardedAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterFactory;

/**
 * The Facebook adapter's rewarded ad factory, which the obfuscator put under this name: a rewarded
 * video for the line item's placement_id, with its bid when it has one.
 */
public final class a implements RewardedAdapterFactory {

    @Override
    public final Object createAd(Activity activity, zj config) {
        String placementId = config.parameters.get("placement_id");
        return new FacebookRewardedAdapter(new RewardedVideoAd(activity, placementId), activity, config.parameters.get("bid"), placementId);
    }
}
