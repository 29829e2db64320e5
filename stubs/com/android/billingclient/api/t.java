/*
 * Fixed billing results: each pairs a Play Billing response code with a debug message.
 */
package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's fixed results (obfuscated name).
 */
public final class t {
    public static final e h = new e(0, "");
    public static final e c = new e(5, "Client is already in the process of connecting to billing service.");
    public static final e i = new e(-1, "Service connection is disconnected.");
    public static final e b = new e(3, "Billing service unavailable on device.");
    public static final e f = new e(-2, "Client does not support extra params.");
    public static final e j = new e(-3, "Timed out.");
    public static final e k = new e(-2, "Client does not support subscriptions.");
    public static final e l = new e(-2, "Client does not support multi-item purchases.");
    public static final e m = new e(-2, "Client does not support offer id token.");
    public static final e n = new e(-2, "Client does not support ProductDetails.");
}
