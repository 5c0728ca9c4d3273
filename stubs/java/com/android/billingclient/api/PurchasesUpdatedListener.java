// Stand-in for Google Play Billing (com.android.billingclient.api), which can't be had here: only
// the members the app calls. There is no store on this machine, so it always answers unpaid.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
