/*
 * A leaderboard reply filled by Gson: a code and a list of entries, each with a name, a picture, a
 * balance and a login type.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LeaderboardResponse {
    @SerializedName("data")
    private List<Entry> data;
    @SerializedName("code")
    private String code;

    public final String getCode() {
        return code;
    }

    public final List<Entry> getData() {
        return data;
    }

    public static final class Entry {
        @SerializedName("name")
        private String name;
        @SerializedName("profile")
        private String profile;
        /**
         * Declared long, so balances above the int range still parse. getCoins returns this value.
         */
        @SerializedName("balance")
        private long balance;
        @SerializedName("type")
        private String type;

        public final long getCoins() {
            return balance;
        }

        public final String getName() {
            return name;
        }

        /**
         * Returns the "profile" value, which is the picture shown for the entry.
         */
        public final String getImage() {
            return profile;
        }

        public final String getLoginType() {
            return type;
        }
    }
}
