package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's buy-intent call with extra parameters (obfuscated name): the
 * stand-in store answers "billing unavailable".
 */
public final class l implements Callable<Bundle> {
    public l(b client, int apiVersion, String productId, String skuType, d params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        // Always code 3, whatever the arguments; Play Billing asks the store service.
        return unavailable();
    }

    static Bundle unavailable() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 3);
        response.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return response;
    }
}
