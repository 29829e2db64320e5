package com.android.billingclient.api;

import android.app.Activity;

/**
 * Stand-in for Play Billing's purchase screen; the stand-in store never reaches it.
 */
public class ProxyBillingActivity extends Activity {
}
