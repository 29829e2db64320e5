package androidx.appcompat.widget;

import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

/**
 * The banner view's attach report, which the obfuscator put under this name (kind 1): reports the
 * attached banner, and a loaded banner is showing from then on.
 */
public final class c1 implements Runnable {
    public final BannerAdView banner;
    public final int kind;

    public c1(BannerAdView banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Enums.UsageType usageType = banner.loadedUsageType.get();
        banner.tracker.reportBannerAdAttach(BannerAdView.accessGameId(banner), banner.adUnitId, banner.loadedAdNetwork.get(),
                usageType, banner.stateMachine.getState(), banner.getDiagnosticsEventExtras());
        if (banner.stateMachine.getState() == com.unity3d.mediation.AdState.LOADED) {
            banner.stateMachine.setState(com.unity3d.mediation.AdState.SHOWING);
        }
    }
}
