/*
 * The banner list reply: getItems returns the "data" array as Gson built it, or null when the key
 * is missing. Each Banner gives the image, the link and the click action.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BannerResponse {
    @SerializedName("data")
    private List<Banner> data;
    @SerializedName("status")
    private int status;

    public final List<Banner> getItems() {
        return data;
    }

    public final class Banner {
        @SerializedName("id")
        private int id;
        @SerializedName("banner")
        private String banner;
        /**
         * bannerType is filled but has no getter; getType below returns the "onclick" value
         * instead.
         */
        @SerializedName("bannertype")
        private String bannerType;
        @SerializedName("onclick")
        private String onClick;
        @SerializedName("link")
        private String link;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("status")
        private int status;

        public final String getImage() {
            return banner;
        }

        public final String getLink() {
            return link;
        }

        public final String getType() {
            return onClick;
        }
    }
}
