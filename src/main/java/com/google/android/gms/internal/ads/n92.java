package com.google.android.gms.internal.ads;

/**
 * The reward an adapter hands out when a rewarded ad completes (the obfuscator put it under this
 * name): a type and an amount, empty when the ad network gives none.
 */
public final class n92 {
    public final String type;
    public final String amount;

    public n92() {
        this("", "");
    }

    public n92(String type, String amount) {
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
