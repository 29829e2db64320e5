/*
 * Holds the settings reply as Gson fills it: each field takes the JSON value of the key named in
 * its @SerializedName, and each getter returns that value unchanged. A key missing from the JSON
 * leaves its String field and the map null and its int field 0. Nothing here sets, checks or
 * defaults a value, so every reader must handle those empty cases itself.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Gson model of the app settings that Splash loads at start: links, country and ad settings.
 */
public final class SettingsResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("notice")
    private String notice;
    @SerializedName("support_url")
    private String supportUrl;
    @SerializedName("website_url")
    private String websiteUrl;
    @SerializedName("terms_url")
    private String termsUrl;
    @SerializedName("login_link_url")
    private String loginLinkUrl;
    @SerializedName("privacy_policy_url")
    private String privacyPolicyUrl;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("ad_type")
    private String adType;
    /**
     * Gson reads this key as a JSON number; when the key is absent the field stays 0, which
     * readers must accept as a value or check for.
     */
    @SerializedName("ad_interval")
    private int adInterval;
    @SerializedName("native_id")
    private String nativeId;
    @SerializedName("banner_type")
    private String bannerType;
    @SerializedName("banner_id")
    private String bannerId;
    @SerializedName("interstitial_type")
    private String interstitialType;
    /**
     * Like adInterval, this is 0 when the reply lacks the key, so a missing interval and an
     * interval of 0 look the same.
     */
    @SerializedName("interstitial_interval")
    private int interstitialInterval;
    // The ad networks' ids that AdConfig holds, by AdConfig field name.
    @SerializedName("ad_ids")
    private Map<String, String> adIds;
    @SerializedName("adcolony_zone_id")
    private String adColonyZoneId;
    // The largest quantity of one promotion, and the coins that each unit costs.
    @SerializedName("max_promotion_limit")
    private int maxPromotionLimit;
    @SerializedName("promo_coin")
    private int promoCoin;
    // Buying coins: the UPI payee, and the bank transfer details with the WhatsApp number to send them to.
    @SerializedName("upi_id")
    private String upiId;
    @SerializedName("payee_name")
    private String payeeName;
    @SerializedName("transfer_detail")
    private String transferDetail;
    @SerializedName("whatsapp_number")
    private String whatsappNumber;

    /**
     * The status code is a string, so compare it with equals, as LoginCallback does with its reply
     * code.
     */
    public final String getCode() {
        return code;
    }

    public final String getNotice() {
        return notice;
    }

    public final String getSupportUrl() {
        return supportUrl;
    }

    public final String getWebsiteUrl() {
        return websiteUrl;
    }

    public final String getTermsUrl() {
        return termsUrl;
    }

    public final String getLoginLinkUrl() {
        return loginLinkUrl;
    }

    public final String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getAdType() {
        return adType;
    }

    public final int getAdInterval() {
        return adInterval;
    }

    public final String getNativeId() {
        return nativeId;
    }

    public final String getBannerType() {
        return bannerType;
    }

    public final String getBannerId() {
        return bannerId;
    }

    public final String getInterstitialType() {
        return interstitialType;
    }

    public final int getInterstitialInterval() {
        return interstitialInterval;
    }

    public final String getAdColonyZoneId() {
        return adColonyZoneId;
    }

    /**
     * A limit of 0 may mean the reply said 0 or had no such key; the getter cannot tell these
     * apart.
     */
    public final int getMaxPromotionLimit() {
        return maxPromotionLimit;
    }

    /**
     * The cost of a promotion is this value times the quantity: at 5 coins a unit, 20 units cost
     * 100. The product is not computed in this class.
     */
    public final int getPromoCoin() {
        return promoCoin;
    }

    public final String getUpiId() {
        return upiId;
    }

    public final String getPayeeName() {
        return payeeName;
    }

    public final String getTransferDetail() {
        return transferDetail;
    }

    public final String getWhatsappNumber() {
        return whatsappNumber;
    }

    /**
     * Returns the map Gson built, not a copy, so a caller's change to it shows in every later
     * call; the result is null when the JSON had no ad_ids.
     */
    public final Map<String, String> getAdIds() {
        return adIds;
    }
}
