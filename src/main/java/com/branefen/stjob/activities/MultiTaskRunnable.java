/*
 * Runs one of three deferred jobs chosen by the selector given at construction. The target must
 * match that selector: a Rewards screen for 0, a BannerAdView for 1, and an AnrMonitor for any
 * other value.
 */
package com.branefen.stjob.activities;

import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.anrmonitor.AnrMonitor;

public final class MultiTaskRunnable implements Runnable {
        private final Object target;
        private final int type;

        public MultiTaskRunnable(Object target, int type) {
            this.type = type;
            this.target = target;
        }

        @Override
        public void run() {
            switch (type)
            {
                case 0:
                    Rewards rewards = (Rewards) target;
                    // The loading dialog closes first, and the rewarded ad is shown only if it has
                    // finished loading; otherwise nothing else happens.
                    rewards.adLoadingDialog.dismiss();
                    com.ads.androidsdk.sdk.format.RewardedVideoFormat ad = rewards.ad;
                    if (ad.loaded) {
                        ad.show();
                    }
                    break;
                case 1:
                    BannerAdView.notifyClicked((BannerAdView) target);
                    break;
                default:
                    AnrMonitor anrMonitor = (AnrMonitor) target;
                    anrMonitor.heartbeatPending.set(false);
                    // Copies the sent heartbeat count into the answered count so the two match,
                    // after clearing the pending flag.
                    anrMonitor.heartbeatsAnswered.set(anrMonitor.heartbeatsSent.get());
                    break;
            }
        }
}
