package com.unity3d.services.banners;

/**
 * Stand-in for Unity Ads' banner error.
 */
public final class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
