/*
 * Stand-in for the Play billing library, which cannot be had here; see the RevenueCat stand-in.
 */
package com.android.billingclient.api;

public class SkuDetails {
    private final String price;

    public SkuDetails(String price) {
        this.price = price;
    }

    /** The price, as the store shows it. */
    public String a() {
        return price;
    }
}
