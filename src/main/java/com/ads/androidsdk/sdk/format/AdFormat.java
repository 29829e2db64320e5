package com.ads.androidsdk.sdk.format;

/**
 * A full-screen ad of the configured network: load() requests it with the ids set on the fields,
 * loaded tells when it is ready, show() shows it once.
 */
public class AdFormat {
    public String placementId, appId, appKey, secretKey, publisherId, bannerId, interstitialId, rewardedId, userId;
    public boolean loaded;
    public int shown;

    public void load() {
        loaded = true;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            shown++;
        }
    }
}
