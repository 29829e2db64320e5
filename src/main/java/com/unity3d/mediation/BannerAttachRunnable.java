package com.unity3d.mediation;

/**
 * The banner view's attach report (kind 1): reports the attached banner, and a loaded banner is
 * showing from then on.
 */
public final class BannerAttachRunnable implements Runnable {
    public final BannerAdView banner;
    public final int kind;

    public BannerAttachRunnable(BannerAdView banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The state is reported before it changes, so attaching a loaded banner reports LOADED.
        banner.tracker.reportBannerAdAttach(BannerAdView.accessGameId(banner), banner.adUnitId, banner.loadedAdNetwork.get(),
                banner.loadedUsageType.get(), banner.stateMachine.getState(), banner.getDiagnosticsEventExtras());
        // Only LOADED moves to SHOWING. Every other state stays as it is.
        if (banner.stateMachine.getState() == AdState.LOADED) {
            banner.stateMachine.setState(AdState.SHOWING);
        }
    }
}
