package com.branefen.stjob.offerwall.offers;

/**
 * Class-init marker of the offer-wall screens.
 */
public final class OfferwallConstants {
    public static int stateFlag;
}
