/*
 * A single wallet transaction filled by Gson: the amounts, dates, status, remarks and types, most
 * of them kept as strings. pageIndex has no annotation and starts at 0. Callers may set it, and
 * Gson would fill it only from a key that is literally named pageIndex.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

public final class TransactionHistory {
    @SerializedName("status")
    private String status;
    @SerializedName("id")
    private int id;
    @SerializedName("request_id")
    private String requestId;
    @SerializedName("type")
    private String type;
    @SerializedName("mobile_no")
    private String mobileNo;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("detail")
    private String detail;
    @SerializedName("amount")
    private String amount;
    /**
     * The key is "orginal_amount" as the server spells it; this field and remainedBalance have no
     * getters.
     */
    @SerializedName("orginal_amount")
    private String originalAmount;
    @SerializedName("date")
    private String date;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("inserted_at")
    private String insertedAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("tran_type")
    private String tranType;
    @SerializedName("remained_balance")
    private String remainedBalance;

    /**
     * Starts at 0 through the field initialiser, because the class has a no-argument constructor.
     */
    public int pageIndex = 0;

    public final String getAmount() {
        return amount;
    }

    public final String getDate() {
        return date;
    }

    public final String getInsertedAt() {
        return insertedAt;
    }

    public final String getRemarks() {
        return remarks;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getStatus() {
        return status;
    }

    /**
     * tranType and type come from two different keys, "tran_type" and "type".
     */
    public final String getTranType() {
        return tranType;
    }

    public final String getType() {
        return type;
    }
}
