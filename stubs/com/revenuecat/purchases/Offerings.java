/*
 * Stand-in for the RevenueCat billing SDK, which cannot be had here. It answers unpaid: no
 * entitlement, no offerings, and every purchase ends in an error. Only a test may grant an
 * entitlement or give offerings, through its own calls.
 */
package com.revenuecat.purchases;

import java.util.HashMap;
import java.util.Map;

public class Offerings {
    public final Map<String, Offering> all = new HashMap<>();

    public Offering get(String identifier) {
        return all.get(identifier);
    }
}
