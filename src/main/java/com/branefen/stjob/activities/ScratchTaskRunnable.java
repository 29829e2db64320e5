/*
 * Runs one of three deferred jobs chosen by the selector given at construction. Selector 0 shows a
 * ScratchActivity's rewarded ad, 1 loads an attached BannerAdView, and any other value reports an
 * interstitial as shown to its listener. The target must be of the matching type, or the cast
 * throws.
 */
package com.branefen.stjob.activities;

import android.widget.Toast;

import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.InterstitialShowCallback;

public final class ScratchTaskRunnable implements Runnable {
        private final Object target;
        private final int type;

        public ScratchTaskRunnable(Object target, int type) {
            this.type = type;
            this.target = target;
        }

        @Override
        public void run() {
            switch (type)
            {
                case 0:
                    ScratchActivity scratchActivity = (ScratchActivity) target;
                    scratchActivity.adLoadingDialog.dismiss();
                    com.ads.androidsdk.sdk.format.RewardedVideoFormat ad = scratchActivity.ad;
                    if (ad.loaded) {
                        // adRequested is set only when a loaded ad is actually about to be shown.
                        scratchActivity.adRequested = true;
                        ad.show();
                    }
                    else
                    {
                        // With no loaded ad, the card is reset so the player can scratch again,
                        // and a toast reports that none is available.
                        scratchActivity.resetCard();
                        Toast.makeText(scratchActivity.context, "Try Again No ads Available", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    BannerAdView.loadAttached((BannerAdView) target);
                    break;
                default:
                    InterstitialShowCallback interstitial = (InterstitialShowCallback) target;
                    // The target's own interstitialAd is passed to its showListener.
                    interstitial.showListener.onInterstitialShown(interstitial.interstitialAd);
                    break;
            }
        }
}
