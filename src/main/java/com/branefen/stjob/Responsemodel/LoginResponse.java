/*
 * A login reply filled by Gson. Besides the code, message, resp and noti values it carries a
 * nested User with identity, referral, country, balance and share-text fields. App.userInfo has
 * this User type, so the fields read here are also the ones other screens use.
 */
package com.branefen.stjob.Responsemodel;

import com.google.gson.annotations.SerializedName;

public final class LoginResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("resp")
    private String resp;
    /**
     * noti reads 0 when the key is missing.
     */
    @SerializedName("noti")
    private int noti;
    @SerializedName("user")
    private User user;

    public final String getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final int getNoti() {
        return noti;
    }

    public final String getResp() {
        return resp;
    }

    public final User getUser() {
        return user;
    }

    public final class User {
        /**
         * personId and userId are typed Object, so the JSON may send either a number or a string
         * without a parse error.
         */
        @SerializedName("person_id")
        private Object personId;
        @SerializedName("cust_id")
        private String custId;
        @SerializedName("userid")
        private Object userId;
        @SerializedName("name")
        private String name;
        @SerializedName("email")
        private String email;
        @SerializedName("refer")
        private String refer;
        @SerializedName("refferal_id")
        private String referralId;
        /**
         * An int, so a missing or zero value means the same thing here.
         */
        @SerializedName("from_refferal_id")
        private int fromReferralId;
        @SerializedName("country")
        private String country;
        @SerializedName("balance")
        private int balance;
        @SerializedName("profile")
        private String profile;
        @SerializedName("inserted_at")
        private String insertedAt;
        @SerializedName("share_text")
        private String shareText;

        public final int getBalance() {
            return balance;
        }

        public final String getCountry() {
            return country;
        }

        public final String getCustId() {
            return custId;
        }

        public final String getEmail() {
            return email;
        }

        public final int getFromReferralId() {
            return fromReferralId;
        }

        public final String getName() {
            return name;
        }

        public final String getProfile() {
            return profile;
        }

        public final String getReferralId() {
            return referralId;
        }

        public final String getShareText() {
            return shareText;
        }

        /**
         * Turns the Object into text with String.valueOf. By default Gson stores a JSON number in
         * an Object field as a Double, so a reply of 42 gives "42.0", while a reply of "42" gives
         * "42".
         */
        public final String getUserId() {
            return userId == null ? null : String.valueOf(userId);
        }
    }
}
