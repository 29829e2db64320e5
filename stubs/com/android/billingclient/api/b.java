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
    // What the connected store supports; the stand-in never connects, so none of it.
    public boolean h, j, k, m, n, o, p, q, r;
    public final android.os.Handler c = new android.os.Handler(android.os.Looper.getMainLooper());
    private final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    public b(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.listener = listener;
    }

    public final boolean i() {
        return a == 2;
    }

    // Tells the purchases listener the result of a purchase that did not happen.
    public final void k(e result) {
        listener.onPurchasesUpdated(result, null);
    }

    // Runs a store call off the main thread.
    public final java.util.concurrent.Future<?> n(java.util.concurrent.Callable<?> call, long timeoutMillis, Runnable onTimeout,
                                                  android.os.Handler handler) {
        return executor.submit(call);
    }

    /** The purchase broadcast receiver; b() registers it. */
    public static final class Receiver {
        public boolean registered;

        public final void b() {
            registered = true;
        }
    }
}
