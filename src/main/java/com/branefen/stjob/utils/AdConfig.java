package com.branefen.stjob.utils;

import java.util.Map;

/**
 * App-wide settings held in statics: the server key that App sets at start, the values that
 * Splash copies from the backend's settings, and the counters the tasks keep.
 */
public final class AdConfig {
    /**
     * Statics last only as long as the process. A restarted process sees these defaults until App
     * and Splash set the values again.
     */
    public static String serverKey = "";
    public static String termsUrl = "";
    public static String LOGIN_LINK_URL = "";
    public static String imageUrl = "";
    /**
     * Zero until set.
     */
    public static int maxPromotionLimit;
    public static int scratchCount;
    public static int scratchRangeStart;
    public static int scratchRangeEnd;
    public static int quizCount;
    public static int coins;
    public static int adCounter;

    // Ad network ids for AdFormat.
    public static String placementId, appId, appKey, secretKey, publisherId, bannerId, interstitialId, rewardedId;
    // Rewarded video settings.
    public static String videoAdNetwork, videoAdAppId, videoAdUnitId, videoAdPlacementId, videoAdAppKey, videoAdSdkKey,
            videoAdZoneId, videoAdGameId, videoAdPublisherId, videoAdMediaId, videoAdMode, videoAdSiteId, videoAdRewardId;
    // Interstitial ids per network.
    public static String admobInterstitialId, applovinInterstitialId, facebookInterstitialId, unityInterstitialId,
            inmobiInterstitialId;
    // Native ad networks, in the order of the list rows 3, 4 and 5.
    public static String ADS_NETWORK_PRIMARY = "fb";
    public static String ADS_NETWORK_SECONDARY = "admob";
    public static String ADS_NETWORK_TERTIARY = "startapp";

    // Takes the ad ids of the backend's settings.
    public static void load(Map<String, String> ids) {
        placementId = ids.get("placementId");
        appId = ids.get("appId");
        appKey = ids.get("appKey");
        secretKey = ids.get("secretKey");
        publisherId = ids.get("publisherId");
        bannerId = ids.get("bannerId");
        interstitialId = ids.get("interstitialId");
        rewardedId = ids.get("rewardedId");
        videoAdNetwork = ids.get("videoAdNetwork");
        videoAdAppId = ids.get("videoAdAppId");
        videoAdUnitId = ids.get("videoAdUnitId");
        videoAdPlacementId = ids.get("videoAdPlacementId");
        videoAdAppKey = ids.get("videoAdAppKey");
        videoAdSdkKey = ids.get("videoAdSdkKey");
        videoAdZoneId = ids.get("videoAdZoneId");
        videoAdGameId = ids.get("videoAdGameId");
        videoAdPublisherId = ids.get("videoAdPublisherId");
        videoAdMediaId = ids.get("videoAdMediaId");
        videoAdMode = ids.get("videoAdMode");
        videoAdSiteId = ids.get("videoAdSiteId");
        videoAdRewardId = ids.get("videoAdRewardId");
        admobInterstitialId = ids.get("admobInterstitialId");
        applovinInterstitialId = ids.get("applovinInterstitialId");
        facebookInterstitialId = ids.get("facebookInterstitialId");
        unityInterstitialId = ids.get("unityInterstitialId");
        inmobiInterstitialId = ids.get("inmobiInterstitialId");
    }
}
