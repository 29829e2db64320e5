/*
 * One app task from a list reply, filled by Gson. Several JSON keys map to differently named
 * fields: app_name to title, details to description and points to coins. The public fields can be
 * read directly or through the getters.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

public final class AppItem {
    @SerializedName("id")
    private String id;
    @SerializedName("p_userid")
    private String userId;
    @SerializedName("appID")
    private int appId;
    @SerializedName("app_name")
    public String title;
    @SerializedName("details")
    public String description;
    @SerializedName("url")
    private String url;
    @SerializedName("appurl")
    private String appUrl;
    /**
     * Points arrive as a string, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("points")
    public String coins;
    /**
     * status and taskLimit are filled from JSON but have no getters here.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("image")
    public String image;
    @SerializedName("task_limit")
    private int taskLimit;

    public final int getAppId() {
        return appId;
    }

    public final String getAppName() {
        return title;
    }

    public final String getAppUrl() {
        return appUrl;
    }

    public final String getDetails() {
        return description;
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
        return coins;
    }
}
