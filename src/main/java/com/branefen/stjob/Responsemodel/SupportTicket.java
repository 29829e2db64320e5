/*
 * A Gson model of one ticket: each field takes the JSON value of its key, and the getters return
 * the values as stored.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

/**
 * A support request of the user; status 1 is in progress, 2 closed.
 */
public final class SupportTicket {
    @SerializedName("ticket_id")
    private String ticketId;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("date")
    private String date;
    @SerializedName("status")
    private int status;

    public final String getTicketId() {
        return ticketId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getMessage() {
        return message;
    }

    public final String getDate() {
        return date;
    }

    /**
     * The result is 0 when the JSON has no status, which neither stated case covers.
     */
    public final int getStatus() {
        return status;
    }
}
