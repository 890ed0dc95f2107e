/*
 * Stand-in for the RevenueCat billing SDK, which cannot be had here. It answers unpaid: no
 * entitlement, no offerings, and every purchase ends in an error. Only a test may grant an
 * entitlement or give offerings, through its own calls.
 */
package com.revenuecat.purchases;

public class EntitlementInfo {
    private final boolean active;

    public EntitlementInfo(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
