package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult (obfuscated name): a_5 the response code, b the debug
 * message.
 */
public final class e {
    public int a_5;
    public String b;

    public e() {
    }

    public e(int responseCode, String debugMessage) {
        this.a_5 = responseCode;
        this.b = debugMessage;
    }
}
