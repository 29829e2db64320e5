package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingClientStateListener (obfuscated name).
 */
public interface c {
    void onBillingSetupFinished(e billingResult);
}
