package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's bidder token.
 */
public final class BidderTokenProvider {
    /**
     * Fixed token here; the SDK generates one per call.
     */
    public static String getBidderToken(Context context) {
        return "stand-in-bidder-token";
    }
}
