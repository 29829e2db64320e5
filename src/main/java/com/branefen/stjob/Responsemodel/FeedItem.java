package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a home feed row: a video (with video_image), a daily offer (with daily_coins) or
 * an article; type 3, 4 or 5 marks a native ad row.
 */
public final class FeedItem {
    /**
     * There is no annotation, but Gson still reads a "type" key by the field name. A missing key
     * leaves 0, which is none of 3, 4 or 5.
     */
    public int type;
    @SerializedName("title")
    private String title;
    /**
     * coins and daily_coins are strings; parse them before doing arithmetic.
     */
    @SerializedName("coins")
    private String coins;
    @SerializedName("video_image")
    private String videoImage;
    @SerializedName("daily_coins")
    private String dailyCoins;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    // A video's id, which its credit names.
    @SerializedName("id")
    private String id;

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getCoins() {
        return coins;
    }

    public final String getVideoImage() {
        return videoImage;
    }

    public final String getDailyCoins() {
        return dailyCoins;
    }

    public final String getDescription() {
        return description;
    }

    public final String getImage() {
        return image;
    }
}
