package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's BillingFlowParams (obfuscated name), with its product and
 * subscription update parameters.
 */
public final class d {
    public boolean a;
    public String b;
    public String c;
    public b d;
    public com.google.android.gms.internal.play_billing.t e;
    public ArrayList f;
    public boolean g;

    public static final class a {
    }

    public static final class b {
        public String a;
        public int b;
    }
}
