package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin MAX's banner view: a load fills it with a plain "Ad" label.
 */
public class MaxAdView extends FrameLayout implements MaxAd {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * No network load as in MAX: AppLovinSdk.fill alone picks a No fill failure or a plain Ad
     * label.
     */
    public void loadAd() {
        AppLovinSdk.answer(() -> {
            if (!AppLovinSdk.fill) {
                listener.onAdLoadFailed(adUnitId, () -> "No fill");
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            addView(ad);
            listener.onAdLoaded(this);
        });
    }
}
