package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Unity Ads' banner view, which no registry serves: a load fills it with a plain
 * "Ad" label on the main thread; a test may set fill to false to have every load fail.
 */
public class BannerView extends FrameLayout {
    public static boolean fill = true;
    public final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Never reports clicks or leaving the app, unlike Unity Ads on a tap.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill"));
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            addView(ad);
            listener.onBannerLoaded(this);
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
