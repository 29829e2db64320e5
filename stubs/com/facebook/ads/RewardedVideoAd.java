package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's rewarded video: as in the SDK, the builder's
 * withAdListener sets the ad's listener, and show() plays it to the end and closes it.
 */
public class RewardedVideoAd implements Ad {
    public final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    public String bid;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        AudienceNetworkAds.answer(this, listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Unlike the SDK, which plays the video full screen and reports completion and closing later,
     * this calls all three callbacks at once before returning.
     */
    public boolean show() {
        if (!loaded) {
            listener.onError(this, new AdError(1001, "Ad not loaded"));
            return false;
        }
        loaded = false;
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
        return true;
    }

    public interface RewardedVideoLoadAdConfig {
    }

    public final class RewardedVideoAdLoadConfigBuilder {
        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener adListener) {
            listener = adListener;
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withBid(String adBid) {
            bid = adBid;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig() {
            };
        }
    }
}
