package com.android.billingclient.api;

import android.content.Context;

/**
 * Stand-in for Play Billing's client (obfuscated name), which no registry serves: it keeps the
 * connection state that the app's inlined startConnection reads and writes. Nothing is paid unless
 * a test's own call puts a product in {@link #store}: then its purchase goes through.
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

    // Products for sale by id (their SKU details JSON); empty unless a test puts one in.
    public static final java.util.Map<String, String> store = new java.util.HashMap<>();
    // The client of the purchase under way, which the purchase screen completes.
    static b buying;
    String product;

    public b(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.listener = listener;
    }

    // The SKU details of a product: found when it is in the store, else none.
    public final void querySkuDetails(String productId, k listener) {
        // Answers code 0 even while a is not 2; Play Billing answers SERVICE_DISCONNECTED when not
        // connected.
        c.post(() -> {
            java.util.List<SkuDetails> details = new java.util.ArrayList<>();
            try {
                if (store.containsKey(productId)) {
                    details.add(new SkuDetails(store.get(productId)));
                }
            } catch (org.json.JSONException ex) {
                throw new IllegalStateException(ex);
            }
            listener.a(t.h, details);
        });
    }

    // The purchase screen completed the purchase of the product asked for.
    final void completePurchase() {
        listener.onPurchasesUpdated(t.h, java.util.List.of(new Purchase(product, "token-" + product + "-" + System.nanoTime())));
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
        // timeoutMillis, onTimeout and handler go unused, so a call never times out; Play Billing
        // runs onTimeout on the handler after the wait.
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
