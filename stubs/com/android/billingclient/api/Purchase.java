package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's purchase: its product and its token.
 */
public final class Purchase {
    private final String product;
    private final String token;

    /**
     * Play Billing's constructor takes the purchase JSON and its signature instead.
     */
    public Purchase(String product, String token) {
        this.product = product;
        this.token = token;
    }

    public List<String> getProducts() {
        return List.of(product);
    }

    public String getPurchaseToken() {
        return token;
    }
}
