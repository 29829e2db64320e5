package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a CPA offer: its task, coins, picture and the link that starts it.
 */
public final class OfferModel {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * This is kept as text, not a number, so parse it before any sum. A key missing from the reply
     * leaves its field null.
     */
    @SerializedName("coins")
    private String coins;
    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getCoins() {
        return coins;
    }

    public final String getImage() {
        return image;
    }

    public final String getLink() {
        return link;
    }
}
