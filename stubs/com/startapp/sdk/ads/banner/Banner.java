package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Stand-in for StartApp's banner: it loads itself and shows a plain "Ad" label.
 */
public class Banner extends FrameLayout {
    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        StartAppAd.answer(() -> {
            if (!StartAppAd.fill) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            TextView ad = new TextView(activity);
            ad.setText("Ad");
            addView(ad);
            listener.onReceiveAd(this);
            // Reports the impression together with the load, even off screen, unlike StartApp.
            listener.onImpression(this);
        });
    }
}
