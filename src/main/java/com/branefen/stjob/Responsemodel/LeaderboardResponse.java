package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model; code is a string, so compare it with equals rather than ==.
 */
public final class LeaderboardResponse {
    @SerializedName("data")
    private List<LeaderboardEntry> data;
    @SerializedName("code")
    private String code;

    public final String getCode() {
        return code;
    }

    public final List<LeaderboardEntry> getData() {
        return data;
    }

    public static final class LeaderboardEntry {
        @SerializedName("name")
        private String name;
        @SerializedName("profile")
        private String profile;
        /**
         * A long, so large balances parse; a fractional JSON value makes Gson throw.
         */
        @SerializedName("balance")
        private long balance;
        @SerializedName("type")
        private String type;

        public final long getBalance() {
            return balance;
        }

        public final String getName() {
            return name;
        }

        public final String getProfile() {
            return profile;
        }

        public final String getType() {
            return type;
        }
    }
}
