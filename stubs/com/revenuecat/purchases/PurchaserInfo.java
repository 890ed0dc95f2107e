/*
 * Stand-in for the RevenueCat billing SDK, which cannot be had here. It answers unpaid: no
 * entitlement, no offerings, and every purchase ends in an error. Only a test may grant an
 * entitlement or give offerings, through its own calls.
 */
package com.revenuecat.purchases;

import java.util.HashMap;
import java.util.Map;

public class PurchaserInfo {
    private final Map<String, EntitlementInfo> entitlements = new HashMap<>();

    /** The entitlements by id; get gives null for an id the user never had. */
    public Map<String, EntitlementInfo> getEntitlements() {
        return entitlements;
    }
}
