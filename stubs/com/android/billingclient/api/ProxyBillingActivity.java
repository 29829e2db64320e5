package com.android.billingclient.api;

import android.app.Activity;

/**
 * Stand-in for Play Billing's purchase screen: the purchase under way is paid, and the screen closes.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pays at once without showing a purchase screen, unlike Play Billing's activity.
        if (b.buying != null) {
            b.buying.completePurchase();
            b.buying = null;
        }
        finish();
    }
}
