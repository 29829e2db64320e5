/*
 * Shows banner and interstitial ads for one activity, choosing the ad network and unit ids from
 * App.config at call time. showInterstitial paces full-screen ads with the static
 * AdConfig.adCounter, which every instance shares, so the count carries across screens. loadBanner
 * fills the BannerFormat with the configured type, id and container, then builds that network's
 * banner view, puts it in either the rel_container or frame_container view and starts its load.
 * Both formats are created in the constructor from the same activity, and a configured type that
 * matches no case shows no ad.
 */
package com.branefen.stjob.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ads.androidsdk.sdk.format.AdManagerBannerListener;
import com.ads.androidsdk.sdk.format.AdmobBannerListener;
import com.ads.androidsdk.sdk.format.ApplovinBannerListener;
import com.ads.androidsdk.sdk.format.BannerFormat;
import com.ads.androidsdk.sdk.format.FacebookBannerListener;
import com.ads.androidsdk.sdk.format.InterstitialFormat;
import com.ads.androidsdk.sdk.format.StartAppBannerListener;
import com.ads.androidsdk.sdk.format.UnityBannerListener;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.utils.AdConfig;
import com.startapp.sdk.ads.banner.Banner;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public final class BannerAdManager {
    /**
     * Reused across calls: each branch of showInterstitial overwrites only the fields its network
     * needs, so the others keep earlier values.
     */
    public InterstitialFormat interstitialFormat;
    public BannerFormat bannerFormat;

    public BannerAdManager(Activity activity) {
        this.bannerFormat = new BannerFormat(activity);
        this.interstitialFormat = new InterstitialFormat(activity);
    }

    // shows an interstitial once the counter has reached the configured interval, otherwise counts up
    public final void showInterstitial() {
        // AdConfig.adCounter is static, so every manager and activity counts toward the same
        // interval.
        int adShowValue = AdConfig.adCounter;
        // The counter starts again after a show, so with an interval of 3 calls four, eight and so
        // on show, counting from 0.
        if (adShowValue >= App.config.getInterstitialInterval()) {
            // The counter is reset before the type is checked, so it starts again even when the
            // type matches no case and nothing is shown.
            AdConfig.adCounter = 0;
            // An unrecognised type string shows nothing.
            switch (App.config.getInterstitialType()) {
                case "admob":
                    this.interstitialFormat.adUnitId = AdConfig.admobInterstitialId;
                    this.interstitialFormat.adType = App.config.getInterstitialType();
                    this.interstitialFormat.show();
                    break;
                case "applovin":
                    this.interstitialFormat.adUnitId = AdConfig.applovinInterstitialId;
                    this.interstitialFormat.adType = App.config.getInterstitialType();
                    this.interstitialFormat.show();
                    break;
                case "ironsource":
                    // Set to null so a unit id left by an earlier call for another network is not
                    // carried into this show.
                    this.interstitialFormat.adUnitId = null;
                    this.interstitialFormat.adType = App.config.getInterstitialType();
                    this.interstitialFormat.show();
                    break;
                case "adcolony":
                    // This case sets the zone id from config instead and leaves adUnitId as the
                    // previous call set it.
                    this.interstitialFormat.zoneId = App.config.getAdColonyZoneId();
                    this.interstitialFormat.adType = App.config.getInterstitialType();
                    this.interstitialFormat.show();
                    break;
                case "fb":
                    this.interstitialFormat.adUnitId = AdConfig.facebookInterstitialId;
                    this.interstitialFormat.adType = App.config.getInterstitialType();
                    this.interstitialFormat.show();
                    break;
                case "unity":
                    this.interstitialFormat.adUnitId = AdConfig.unityInterstitialId;
                    this.interstitialFormat.adType = App.config.getInterstitialType();
                    this.interstitialFormat.show();
                    break;
                case "startapp":
                    // Only the type is set here, so adUnitId and zoneId keep whatever earlier
                    // calls stored.
                    this.interstitialFormat.adType = App.config.getInterstitialType();
                    this.interstitialFormat.show();
                    break;
                case "inmobi":
                    this.interstitialFormat.adUnitId = AdConfig.inmobiInterstitialId;
                    this.interstitialFormat.adType = App.config.getInterstitialType();
                    this.interstitialFormat.show();
                    break;
            }
        } else {
            AdConfig.adCounter++;
        }
    }

    public final void loadBanner(View containerLayout) {
        // The three fields are written first; the switch reads them back from bannerFormat, and
        // most banner listeners are given the same object.
        this.bannerFormat.adUnitId = App.config.getBannerId();
        this.bannerFormat.adType = App.config.getBannerType();
        this.bannerFormat.container = containerLayout;
        Banner startAppBanner;
        // A null banner type from config would throw NullPointerException at this switch, and a
        // type matching no case adds no banner.
        switch (this.bannerFormat.adType) {
            case "fb":
                if (this.bannerFormat.adUnitId != null) {
                    // With no container, rel_container is looked up in the activity's whole
                    // layout, otherwise only inside the given view, so a fragment or dialog layout
                    // can host the banner.
                    if (this.bannerFormat.container == null) {
                        this.bannerFormat.relContainer = this.bannerFormat.activity.findViewById(R.id.rel_container);
                    } else {
                        this.bannerFormat.relContainer = this.bannerFormat.container.findViewById(R.id.rel_container);
                    }
                    com.facebook.ads.AdView ad = new com.facebook.ads.AdView(this.bannerFormat.activity, this.bannerFormat.adUnitId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    this.bannerFormat.relContainer.addView(ad);
                    // The ad listener is attached through the load config, so it is in place
                    // before loading starts.
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookBannerListener(this.bannerFormat)).build());
                }
                break;
            case "admob":
                if (this.bannerFormat.adUnitId != null) {
                    if (this.bannerFormat.container == null) {
                        this.bannerFormat.frameContainer = this.bannerFormat.activity.findViewById(R.id.frame_container);
                    } else {
                        this.bannerFormat.frameContainer = this.bannerFormat.container.findViewById(R.id.frame_container);
                    }
                    this.bannerFormat.adView = new com.google.android.gms.ads.AdView(this.bannerFormat.activity);
                    // Only this branch clears frame_container before adding, so a repeat call
                    // replaces the banner; the other branches add without removing earlier views.
                    this.bannerFormat.adView.setAdUnitId(this.bannerFormat.adUnitId);
                    ((ViewGroup) this.bannerFormat.frameContainer).removeAllViews();
                    ((ViewGroup) this.bannerFormat.frameContainer).addView(this.bannerFormat.adView);
                    // Size and unit id are both set before loadAd, which the Google Mobile Ads SDK
                    // requires; the listener is attached after the load call.
                    this.bannerFormat.adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                    this.bannerFormat.adView.loadAd(new AdRequest.Builder().build());
                    this.bannerFormat.adView.setAdListener(new AdmobBannerListener(this.bannerFormat));
                }
                break;
            case "applovin":
                if (this.bannerFormat.adUnitId != null) {
                    if (this.bannerFormat.container == null) {
                        this.bannerFormat.relContainer = this.bannerFormat.activity.findViewById(R.id.rel_container);
                    } else {
                        this.bannerFormat.relContainer = this.bannerFormat.container.findViewById(R.id.rel_container);
                    }
                    this.bannerFormat.maxAdView = new MaxAdView(this.bannerFormat.adUnitId, this.bannerFormat.activity);
                    this.bannerFormat.maxAdView.setListener(new ApplovinBannerListener(this.bannerFormat));
                    // -1 is MATCH_PARENT, so the banner spans the container's width, with its
                    // height taken from the banner_height dimension.
                    this.bannerFormat.maxAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, this.bannerFormat.activity.getResources().getDimensionPixelSize(R.dimen.banner_height)));
                    ((ViewGroup) this.bannerFormat.relContainer).addView(this.bannerFormat.maxAdView);
                    this.bannerFormat.maxAdView.loadAd();
                }
                break;
            case "unity":
                if (this.bannerFormat.adUnitId != null) {
                    if (this.bannerFormat.container == null) {
                        this.bannerFormat.relContainer = this.bannerFormat.activity.findViewById(R.id.rel_container);
                    } else {
                        this.bannerFormat.relContainer = this.bannerFormat.container.findViewById(R.id.rel_container);
                    }
                    // 320 by 50 is the standard small banner size.
                    BannerView bannerView = new BannerView(this.bannerFormat.activity, this.bannerFormat.adUnitId, new UnityBannerSize(320, 50));
                    bannerView.setListener(new UnityBannerListener(this.bannerFormat));
                    ((ViewGroup) this.bannerFormat.relContainer).addView(bannerView);
                    bannerView.load();
                }
                break;
            case "startapp":
                // This branch does not check adUnitId and casts rel_container to RelativeLayout,
                // so that view must be one; the other branches cast only to ViewGroup.
                if (this.bannerFormat.container == null) {
                    this.bannerFormat.relContainer = this.bannerFormat.activity.findViewById(R.id.rel_container);
                } else {
                    this.bannerFormat.relContainer = this.bannerFormat.container.findViewById(R.id.rel_container);
                }
                // No load call is made on this banner here, unlike the other branches.
                startAppBanner = new Banner(this.bannerFormat.activity, new StartAppBannerListener(this.bannerFormat));
                ((RelativeLayout) this.bannerFormat.relContainer).addView(startAppBanner);
                break;
            case "admanager":
                if (this.bannerFormat.adUnitId != null) {
                    if (this.bannerFormat.container == null) {
                        this.bannerFormat.frameContainer = this.bannerFormat.activity.findViewById(R.id.frame_container);
                    } else {
                        this.bannerFormat.frameContainer = this.bannerFormat.container.findViewById(R.id.frame_container);
                    }
                    AdManagerAdView adManagerView = new AdManagerAdView(this.bannerFormat.activity);
                    // Unlike the other branches, this listener is built without bannerFormat, so
                    // it gets no reference to the container or activity.
                    adManagerView.setAdSizes(com.google.android.gms.ads.AdSize.BANNER);
                    adManagerView.setAdUnitId(this.bannerFormat.adUnitId);
                    // The view is added to frame_container only after its load has been requested.
                    adManagerView.loadAd(new AdManagerAdRequest.Builder().build());
                    adManagerView.setAdListener(new AdManagerBannerListener());
                    ((ViewGroup) this.bannerFormat.frameContainer).addView(adManagerView);
                }
                break;
        }
    }

}
