package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's buy-intent call (obfuscated name): the stand-in store answers
 * "billing unavailable".
 */
public final class m implements Callable<Bundle> {
    public m(b client, String productId, String skuType) {
    }

    @Override
    public Bundle call() {
        return l.unavailable();
    }
}
