package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a history row: a coin transaction (type "credit" or "debit"), or a redeem when
 * reward is set (status "Pending", "Success" or "Reject"); viewType 3, 4 or 5 marks a native ad row.
 */
public final class HistoryItem {
    /**
     * Gson fills it from a "viewType" key by the field name. If the key is missing it stays 0, so
     * the row is not an ad row.
     */
    public int viewType;
    @SerializedName("title")
    private String title;
    /**
     * This is an int: a non-numeric amount makes the parse throw, and a missing one gives 0.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("type")
    private String type;
    @SerializedName("remark")
    private String remark;
    @SerializedName("reward")
    private String reward;
    @SerializedName("status")
    private String status;
    // A redeem's date; a transaction's time.
    @SerializedName("date")
    private String date;
    @SerializedName("created_at")
    private String createdAt;

    public final String getTitle() {
        return title;
    }

    public final int getAmount() {
        return amount;
    }

    public final String getType() {
        return type;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getReward() {
        return reward;
    }

    public final String getStatus() {
        return status;
    }

    public final String getDate() {
        return date;
    }

    public final String getCreatedAt() {
        return createdAt;
    }
}
