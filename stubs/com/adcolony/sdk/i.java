package com.adcolony.sdk;

import com.android.billingclient.api.a;

/**
 * Stand-in for AdColony's interstitial (obfuscated name): show() tells the listener it opened.
 */
public final class i {
    public final String zoneId;
    private final a listener;
    public int shown;

    i(String zoneId, a listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public boolean show() {
        shown++;
        listener.f();
        return true;
    }
}
