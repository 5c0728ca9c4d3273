// Stand-in for Google Play Billing (com.android.billingclient.api), which can't be had here: only
// the members the app calls. There is no store on this machine, so it always answers unpaid.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String price;
    private final String description;

    SkuDetails(String sku, String price, String description) {
        this.sku = sku;
        this.price = price;
        this.description = description;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
