package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener.
 */
public interface PurchasesUpdatedListener {
    /**
     * Play Billing types this list as List<Purchase>.
     */
    void onPurchasesUpdated(e billingResult, List<Object> purchases);
}
