package com.android.billingclient.api;

import android.content.Context;

/**
 * Stand-in for Play Billing's client (obfuscated name), which no registry serves: it keeps the
 * connection state that the app's inlined startConnection reads and writes. Nothing is ever paid.
 */
public final class b {
    // 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int a;
    public final String b = "stand-in";
    public final Receiver d = new Receiver();
    public final Context e;
    public s g;
    public final PurchasesUpdatedListener listener;

    public b(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.listener = listener;
    }

    public final boolean i() {
        return a == 2;
    }

    /** The purchase broadcast receiver; b() registers it. */
    public static final class Receiver {
        public boolean registered;

        public final void b() {
            registered = true;
        }
    }
}
