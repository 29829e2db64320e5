package com.unity3d.mediation;

/**
 * A reward a rewarded ad hands out.
 */
public interface IReward {
    /**
     * The amount is a String, not a number, so parse it before doing arithmetic.
     */
    String getAmount();

    String getType();
}
