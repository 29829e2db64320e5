/*
 * An offers reply filled by Gson: a list of Offer entries, each with a slug, title, description,
 * thumbnail, type and a data string. The reply code, the offer id, the postback, the status and
 * the timestamps are filled but have no getters.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class OffersResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private List<Offer> data;

    /**
     * Returns null when the reply has no "data" array.
     */
    public final List<Offer> getData() {
        return data;
    }

    public final class Offer {
        @SerializedName("id")
        private int id;
        @SerializedName("offer_slug")
        private String offerSlug;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("type")
        private String type;
        /**
         * This per-offer "data" is a plain string. It is unrelated to the outer "data" list, even
         * though both getters are named getData.
         */
        @SerializedName("data")
        private String data;
        @SerializedName("postback")
        private String postback;
        @SerializedName("status")
        private String status;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("updated_at")
        private String updatedAt;

        public final String getData() {
            return data;
        }

        public final String getDescription() {
            return description;
        }

        public final String getOfferSlug() {
            return offerSlug;
        }

        public final String getThumb() {
            return thumb;
        }

        public final String getTitle() {
            return title;
        }

        public final String getType() {
            return type;
        }
    }
}
