package com.unity3d.mediation.mediationadapter.ad.rewarded;

/**
 * The reward an adapter hands out when a rewarded ad completes: a type and an amount, empty when
 * the ad network gives none.
 */
public final class AdapterReward {
    public final String type;
    public final String amount;

    /**
     * When there is no reward, both fields are empty strings, never null. The amount is kept as
     * text, not as a number.
     */
    public AdapterReward() {
        this("", "");
    }

    public AdapterReward(String type, String amount) {
        this.type = type;
        this.amount = amount;
    }

    public final String getType() {
        return type;
    }

    public final String getAmount() {
        return amount;
    }
}
