/*
 * A catch-all reply shape that Gson fills for many endpoints: status code, message, task counters,
 * balances and an updated user. A field is set only when its key is in the JSON, so absent int
 * keys read as 0 and absent strings and objects as null. Callers pick the getters that match the
 * endpoint they called.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;

    /**
     * data1 and data2 are passed on as raw strings; the class gives them no meaning.
     */
    @SerializedName("data1")
    private String data1;

    @SerializedName("data2")
    private String data2;

    /**
     * The task limit and interval are plain ints, so a reply without them gives 0.
     */
    @SerializedName("limit")
    private int limit;

    @SerializedName("interval")
    private int interval;

    @SerializedName("coin")
    private String coin;

    @SerializedName("balance")
    private int balance;

    // A task's tries left, the seconds before the next, the coin range "a,b", the balance, the
    // user's updated data and the coins won.
    @SerializedName("count")
    private int count;
    @SerializedName("timer")
    private int timer;
    @SerializedName("range")
    private String range;
    @SerializedName("coins")
    private int coins;
    @SerializedName("data")
    private LoginResponse.User data;
    @SerializedName("reward")
    private int reward;

    public final int getCount() {
        return count;
    }

    public final int getTimer() {
        return timer;
    }

    public final String getRange() {
        return range;
    }

    public final int getCoins() {
        return coins;
    }

    /**
     * null when the reply has no "data" object; otherwise the same User type that the login reply
     * carries.
     */
    public final LoginResponse.User getData() {
        return data;
    }

    public final int getReward() {
        return reward;
    }

    public final int getBalance() {
        return balance;
    }

    public final String getCode() {
        return code;
    }

    public final String getCoin() {
        return coin;
    }

    public final String getData1() {
        return data1;
    }

    public final String getData2() {
        return data2;
    }

    public final int getInterval() {
        return interval;
    }

    public final int getLimit() {
        return limit;
    }

    /**
     * Reads the JSON key "msg", not "message".
     */
    public final String getMessage() {
        return msg;
    }
}
