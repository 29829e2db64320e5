package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's buy-intent call (obfuscated name): for a product in the stand-in
 * store it gives the intent of the purchase screen, else "billing unavailable".
 */
public final class m implements Callable<Bundle> {
    private final b client;
    private final String productId;

    public m(b client, String productId, String skuType) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        // The store map decides here; Play Billing asks the store service for the buy intent.
        if (!b.store.containsKey(productId)) {
            return l.unavailable();
        }
        client.product = productId;
        b.buying = client;
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        response.putParcelable("BUY_INTENT", android.app.PendingIntent.getActivity(client.e, 0,
                new android.content.Intent(client.e, ProxyBillingActivity.class), android.app.PendingIntent.FLAG_IMMUTABLE));
        return response;
    }
}
