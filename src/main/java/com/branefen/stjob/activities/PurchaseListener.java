/*
 * On billing setup completion, queries activity.productId when the result's a_5 equals 0, and
 * otherwise shows a toast of "Error " followed by the result's b.
 */
package com.branefen.stjob.activities;

import android.widget.Toast;

public final class PurchaseListener implements com.android.billingclient.api.c {
        private final PaymentActivity activity;

        public PurchaseListener(PaymentActivity activity) {
            this.activity = activity;
        }

        public void onBillingSetupFinished(com.android.billingclient.api.e billingResult) {
            if(billingResult.a_5 == 0)
            {
                activity.queryProduct(activity.productId);
            } else{
                Toast.makeText(activity.getApplicationContext(),ai.calnovex.sdk.BuilderHelpers.startWith("Error ").append(billingResult.b).toString(),Toast.LENGTH_SHORT).show();
            }
        }
}
