/*
 * Picks its action by kind. Kind 0 makes a banner submit a BannerAttachRunnable with mode 1 to its
 * background executor. Any other kind reports a click on the interstitial to its show listener.
 */
package com.unity3d.mediation;

public final class AdActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AdActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                BannerAdView banner = (BannerAdView) target;
                banner.backgroundExecutor.submit(new BannerAttachRunnable(banner, 1));
                break;
            default:
                // The target must match the kind, otherwise this cast throws ClassCastException.
                InterstitialShowCallback interstitial = (InterstitialShowCallback) target;
                interstitial.showListener.onInterstitialClicked(interstitial.interstitialAd);
                break;
        }
    }
}
