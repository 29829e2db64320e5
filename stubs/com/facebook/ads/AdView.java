package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Facebook Audience Network's banner view: a load fills it with a plain "Ad" label.
 */
public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    private AdListener listener;

    /**
     * The size argument is ignored here, whereas the Audience Network SDK sizes the banner by it.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        AudienceNetworkAds.answer(this, listener, () -> {
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            addView(ad);
        });
    }

    public interface AdViewLoadConfig {
    }

    public final class AdViewLoadConfigBuilder {
        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig() {
            };
        }
    }
}
