package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a notification; type 3, 4 or 5 marks a native ad row.
 */
public final class NotificationItem {
    /**
     * Gson fills this from a "type" key if the reply has one, since it carries no SerializedName.
     * The ad rows built for the list set it themselves.
     */
    public int type;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("date")
    private String date;

    public final String getTitle() {
        return title;
    }

    public final String getMessage() {
        return message;
    }

    public final String getDate() {
        return date;
    }
}
