package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.BaseAdAdapter;

/**
 * Creates rewarded ads of an ad network.
 */
public interface RewardedAdAdapter extends BaseAdAdapter {
}
