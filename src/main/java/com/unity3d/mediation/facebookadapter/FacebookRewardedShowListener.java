/*
 * Relays Audience Network rewarded video events during playback to the mediation show listener.
 * Clicks, impressions, completion and close map onto onClicked, onImpression, onRewarded and
 * onClosed, and errors become onFailedToShow.
 */
package com.unity3d.mediation.facebookadapter;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.AdapterReward;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapterShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public final class FacebookRewardedShowListener implements RewardedVideoAdListener {
    public final RewardedAdapterShowListener rewardedCallback;

    public FacebookRewardedShowListener(@NonNull RewardedAdapterShowListener a_rewardedCallback) {
        this.rewardedCallback = a_rewardedCallback;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        //Force implement, but we don't use
    }

    @Override
    public void onAdClicked(Ad ad) {
        rewardedCallback.onClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        rewardedCallback.onImpression();
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Completion grants a reward built with the no-argument AdapterReward constructor; no
        // amount or type is read from the SDK.
        rewardedCallback.onRewarded(new AdapterReward());
    }

    @Override
    public void onRewardedVideoClosed() {
        // Closing is reported separately from completion, so a close without
        // onRewardedVideoCompleted yields no reward.
        rewardedCallback.onClosed();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdapterShowError showError;
        // Code 1001 maps to AD_NOT_LOADED; every other code, e.g. 2000, maps to AD_NETWORK_ERROR.
        if (adError.getErrorCode() == 1001) {
            showError = AdapterShowError.AD_NOT_LOADED;
        } else {
            showError = AdapterShowError.AD_NETWORK_ERROR;
        }
        rewardedCallback.onFailedToShow(showError, FacebookErrors.messageOf(adError));
    }
}
