package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' banner view: a load fills it with a plain "Ad" label and tells
 * the listener.
 */
public class AdView extends FrameLayout {
    private AdListener listener;
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads with no ad unit id or size set, whereas Google Mobile Ads throws IllegalStateException
     * when either is unset.
     */
    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> {
            if (!MobileAds.fill) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError("No fill"));
                }
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            addView(ad);
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
