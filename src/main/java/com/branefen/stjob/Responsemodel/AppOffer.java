package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one app offer. Missing JSON keys leave strings null and ints zero. Points stays a
 * string, so callers must parse it.
 */
public final class AppOffer {
    @SerializedName("id")
    private String id;
    @SerializedName("p_userid")
    private String userId;
    @SerializedName("appID")
    private int appId;
    @SerializedName("app_name")
    private String appName;
    @SerializedName("details")
    private String details;
    @SerializedName("url")
    private String url;
    @SerializedName("appurl")
    private String appUrl;
    @SerializedName("points")
    private String points;
    /**
     * Read by Gson only; it has no getter, just like taskLimit.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("image")
    private String image;
    @SerializedName("task_limit")
    private int taskLimit;

    public final int getAppId() {
        return appId;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getAppUrl() {
        return appUrl;
    }

    public final String getDetails() {
        return details;
    }

    public final String getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getPoints() {
        return points;
    }
}
