package com.unity3d.mediation;

/**
 * One Runnable type serves three tasks, chosen by kind. The target must match the kind or the cast
 * fails, and any kind other than 0 or 1 treats the target as u0.
 */
public final class i implements Runnable {
    public final int c;
    public final Object d;

    public i(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void run() {
        switch (this.c) {
            // BannerAdView.c: banner clicked
            case 0: {
                BannerAdView bannerAdView = ((BannerAdView.c) this.d).this$0;
                bannerAdView.listener.onBannerAdViewClicked(bannerAdView);
                break;
            }
            // AbstractAdUnit: hand the ad unit's activity to its advertising id source
            case 1: {
                AbstractAdUnit adUnit = (AbstractAdUnit) this.d;
                adUnit.advertisingIdSource.fetchAdvertisingInfo(adUnit.activity);
                break;
            }
            // RewardedShowCallback: rewarded ad clicked
            default: {
                RewardedShowCallback rewardedAd = (RewardedShowCallback) this.d;
                rewardedAd.showListener.onRewardedClicked(rewardedAd.rewardedAd);
                break;
            }
        }
    }
}
