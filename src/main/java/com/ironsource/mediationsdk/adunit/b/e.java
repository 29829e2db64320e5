/*
 * Reports auction events through f, which stamps the current time and passes them to d.b().
 * Payloads hold durations, an error code with an optional reason, waterfall text under "ext1" and
 * an auction id. All six keys used here have -1 as provider id in both of d's tables, so nothing
 * is sent unless d's mode is MEDIATION.
 */
package com.ironsource.mediationsdk.adunit.b;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class e extends f {

    public e(d manager) {
        super(manager);
    }

    public final void a() {
        a(b.AUCTION_REQUEST, null);
    }

    public final void a(long auctionDuration) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("duration", auctionDuration);

        a(b.AUCTION_SUCCESS, payload);
    }

    public final void a(long auctionDuration, int errorCode, String errorMessage) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("duration", auctionDuration);
        payload.put("errorCode", errorCode);
        // TextUtils.isEmpty is true for null or zero length, so the reason key is left out in both
        // cases.
        if (!TextUtils.isEmpty(errorMessage)) {
            payload.put("reason", errorMessage);
        }

        a(b.AUCTION_FAILED, payload);
    }

    public final void a(String auctionWaterfall) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("ext1", auctionWaterfall);

        a(b.AUCTION_REQUEST_WATERFALL, payload);
    }
    public final void b(String auctionWaterfall) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("ext1", auctionWaterfall);

        a(b.AUCTION_RESULT_WATERFALL, payload);
    }

    public final void c(String blockingAdUnit) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("auctionId", blockingAdUnit);

        // AD_UNIT_CAPPED maps to 2303 for interstitial and 1303 for rewarded video in mediation
        // mode.
        a(b.AD_UNIT_CAPPED, payload);
    }

}
