/*
 * Runs one of two callbacks, chosen by an integer kind, and casts the stored target to match. Kind
 * 0 reports the banner adapter as destroyed to the banner's tracker, passing its ids, loaded line
 * item, usage type, network, state and diagnostics extras. Any other kind tells a rewarded show
 * listener that the ad was closed.
 */
package com.unity3d.mediation;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The target must be a BannerAdView.BannerLoadListener here, or the cast throws.
            case 0: {
                BannerAdView.BannerLoadListener holder = (BannerAdView.BannerLoadListener) this.target;
                holder.banner.tracker.reportBannerAdapterDestroyed(BannerAdView.accessGameId(holder.banner),
                        BannerAdView.accessAdUnitId(holder.banner),
                        BannerAdView.accessSessionId(holder.banner),
                        holder.banner.loadedLineItem.get(),
                        holder.banner.loadedUsageType.get(),
                        holder.banner.loadedAdNetwork.get(),
                        holder.banner.stateMachine.getState(),
                        holder.banner.getDiagnosticsEventExtras());
                break;
            }
            // Every nonzero kind lands here, so the target must then be a RewardedShowCallback.
            default: {
                RewardedShowCallback callback = (RewardedShowCallback) this.target;
                callback.showListener.onRewardedClosed(callback.rewardedAd);
                break;
            }
        }
    }
}
