package com.unity3d.mediation;

/**
 * One Runnable type serves three tasks, chosen by kind. The target must match the kind or the cast
 * fails, and any kind other than 0 or 1 treats the target as a RewardedShowCallback.
 */
public final class MediationTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MediationTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target is cast only inside the matching branch, so a mismatched pair fails when it
        // runs, not when it is built.
        switch (this.kind) {
            // BannerAdView.BannerClick: banner clicked
            case 0: {
                BannerAdView bannerAdView = ((BannerAdView.BannerClick) this.target).bannerAdView;
                // The listener field is read at run time, so a listener swapped after posting is
                // the one called.
                bannerAdView.listener.onBannerAdViewClicked(bannerAdView);
                break;
            }
            // AbstractAdUnit: hand the ad unit's activity to its advertising id source
            case 1: {
                AbstractAdUnit adUnit = (AbstractAdUnit) this.target;
                adUnit.advertisingIdSource.fetchAdvertisingInfo(adUnit.activity);
                break;
            }
            // RewardedShowCallback: rewarded ad clicked
            default: {
                RewardedShowCallback callback = (RewardedShowCallback) this.target;
                callback.showListener.onRewardedClicked(callback.rewardedAd);
                break;
            }
        }
    }
}
