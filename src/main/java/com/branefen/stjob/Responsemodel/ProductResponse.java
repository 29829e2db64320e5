/*
 * A product list reply filled by Gson: a code, an info text and a list of Product entries. Prices
 * and coin values stay strings, so callers must parse them. getAmountInr reads the "inr_amount"
 * key, and getAmount reads "amount".
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProductResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("info")
    private String info;
    @SerializedName("data")
    private List<Product> data;

    public final String getCode() {
        return code;
    }

    public final List<Product> getData() {
        return data;
    }

    public final String getInfo() {
        return info;
    }

    public final class Product {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("productID")
        private String productId;
        /**
         * amount, inr_amount and coin are kept as text, so a value such as "10.50" is passed on
         * unchanged.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("inr_amount")
        private String inrAmount;
        @SerializedName("country")
        private String country;
        @SerializedName("status")
        private String status;
        @SerializedName("coin")
        private String coin;
        @SerializedName("created_at")
        private String createdAt;
        /**
         * Typed Object so that either a null or a string date parses; it has no getter.
         */
        @SerializedName("update_at")
        private Object updateAt;

        public final String getAmount() {
            return amount;
        }

        public final String getCoin() {
            return coin;
        }

        public final String getId() {
            return id;
        }

        public final String getAmountInr() {
            return inrAmount;
        }

        public final String getProductId() {
            return productId;
        }

        public final String getTitle() {
            return title;
        }
    }
}
