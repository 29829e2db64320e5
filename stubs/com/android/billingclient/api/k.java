package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's SkuDetailsResponseListener (obfuscated name).
 */
public interface k {
    void a(e billingResult, List list);
}
