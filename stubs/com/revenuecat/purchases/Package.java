/*
 * Stand-in for the RevenueCat billing SDK, which cannot be had here. It answers unpaid: no
 * entitlement, no offerings, and every purchase ends in an error. Only a test may grant an
 * entitlement or give offerings, through its own calls.
 */
package com.revenuecat.purchases;

import com.android.billingclient.api.SkuDetails;

public class Package {
    private final SkuDetails product;

    public Package(SkuDetails product) {
        this.product = product;
    }

    public SkuDetails getProduct() {
        return product;
    }
}
