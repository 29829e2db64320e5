package com.branefen.stjob.utils;

/**
 * App-wide settings held in statics: the server key that App sets at start, the values that
 * Splash copies from the backend's settings, and the counters the tasks keep.
 */
public final class AdConfig {
    public static String serverKey = "";
    public static String termsUrl = "";
    public static String LOGIN_LINK_URL = "";
    public static String imageUrl = "";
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
}
