/*
 * Holds one promotion row that Gson parses from the server's JSON into the SerializedName fields,
 * read back through getters only. type has no SerializedName, so Gson matches it by its field
 * name.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one of the user's promotions (status 0 active, 1 completed); type 3, 4 or 5 marks
 * a native ad row.
 */
public final class PromotionItem {
    public int type;
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;
    @SerializedName("image")
    private String image;
    /**
     * installed and limit are parsed as ints; a key missing from the JSON leaves them at 0.
     */
    @SerializedName("installed")
    private int installed;
    @SerializedName("limit")
    private int limit;
    @SerializedName("status")
    private int status;

    public final String getTitle() {
        return title;
    }

    public final String getLink() {
        return link;
    }

    public final String getImage() {
        return image;
    }

    public final int getInstalled() {
        return installed;
    }

    public final int getLimit() {
        return limit;
    }

    public final int getStatus() {
        return status;
    }
}
