/*
 * Delivers a rewarded show failure to the owning callback's listener when run.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/**
 * Runnable for when rewarded ads failed to show
 */
public final class RewardedShowFailedRunnable implements Runnable {
    public final RewardedShowCallback owner;
    public final AdapterShowError adapterError;
    public final String message;

    public RewardedShowFailedRunnable(RewardedShowCallback owner, AdapterShowError adapterError, String message) {
        this.owner = owner;
        this.adapterError = adapterError;
        this.message = message;
    }

    @Override
    public void run() {
        // The adapter's error is translated by ShowError.asShowError and passed with the owner's
        // rewarded ad and the unchanged message.
        owner.showListener.onRewardedFailedShow(owner.rewardedAd,
                ShowError.asShowError(adapterError), message);
    }
}
