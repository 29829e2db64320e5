package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/**
 * Runnable for when rewarded ads failed to show
 */
public final class t0 implements Runnable {
    public final RewardedShowCallback c;
    public final AdapterShowError d;
    public final String e;

    public t0(RewardedShowCallback owner, AdapterShowError adapterError, String message) {
        this.c = owner;
        this.d = adapterError;
        this.e = message;
    }

    @Override
    public void run() {
        c.showListener.onRewardedFailedShow(c.rewardedAd,
                ShowError.asShowError(d), e);
    }
}
