// Stand-in for Google Play Billing (com.android.billingclient.api), which can't be had here: only
// the members the app calls. There is no store on this machine, so it always answers unpaid.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {

    public static final class Builder {
        public Builder setSkusList(List<String> skusList) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
