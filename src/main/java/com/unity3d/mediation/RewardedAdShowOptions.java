package com.unity3d.mediation;

/**
 * Options of a rewarded ad's show: the data of a server-to-server reward callback, when the
 * publisher wants one.
 */
public final class RewardedAdShowOptions {
    private final S2SRedeemData s2sRedeemData;

    public RewardedAdShowOptions(S2SRedeemData s2sRedeemData) {
        this.s2sRedeemData = s2sRedeemData;
    }

    /**
     * Null means no server-to-server reward callback is sent for this show.
     */
    public final S2SRedeemData getS2SRedeemData() {
        return s2sRedeemData;
    }

    public static final class S2SRedeemData {
        private final String userId;
        private final String customData;

        /**
         * Neither value may be null when a callback is sent, because protobuf setters reject null.
         */
        public S2SRedeemData(String userId, String customData) {
            this.userId = userId;
            this.customData = customData;
        }

        public final String getUserId() {
            return userId;
        }

        public final String getCustomData() {
            return customData;
        }
    }
}
