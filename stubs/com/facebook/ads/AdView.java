package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Facebook Audience Network's banner view: a load fills it with a plain "Ad" label.
 */
public class AdView extends FrameLayout implements Ad {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public LoadConfig.Builder buildLoadAdConfig() {
        return new LoadConfig.Builder();
    }

    public void loadAd(LoadConfig config) {
        AudienceNetworkAds.answer(this, config.listener, () -> {
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            addView(ad);
        });
    }
}
