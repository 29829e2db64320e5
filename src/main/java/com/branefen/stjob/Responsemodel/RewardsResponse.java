/*
 * A rewards list reply filled by Gson. Each Reward exposes its id, title, input type, placeholder,
 * coin cost, referral count and task level. Two JSON keys hold point values: getCoins reads
 * "points" and never "pointvalue".
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RewardsResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private List<Reward> data;

    public final String getCode() {
        return code;
    }

    public final List<Reward> getItems() {
        return data;
    }

    public final class Reward {
        @SerializedName("id")
        private String id;
        @SerializedName("task")
        private int task;
        /**
         * pointValue is filled from "pointvalue" but has no getter.
         */
        @SerializedName("pointvalue")
        private String pointValue;
        @SerializedName("title")
        private String title;
        @SerializedName("image")
        private String image;
        @SerializedName("description")
        private String description;
        @SerializedName("status")
        private int status;
        @SerializedName("refer")
        private int refer;
        @SerializedName("category")
        private String category;
        @SerializedName("points")
        private String points;
        @SerializedName("input_type")
        private String inputType;
        @SerializedName("placeholder")
        private String placeholder;

        public final String getId() {
            return id;
        }

        public final String getInputType() {
            return inputType;
        }

        public final String getPlaceholder() {
            return placeholder;
        }

        /**
         * Returns the "points" string, so callers must parse it to compare it with a balance.
         */
        public final String getCoins() {
            return points;
        }

        /**
         * Read from the JSON key "refer" and 0 when the key is missing; the same 0 applies to task
         * below.
         */
        public final int getReferCount() {
            return refer;
        }

        public final int getTaskLevel() {
            return task;
        }

        public final String getTitle() {
            return title;
        }
    }
}
