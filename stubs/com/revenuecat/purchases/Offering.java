/*
 * Stand-in for the RevenueCat billing SDK, which cannot be had here. It answers unpaid: no
 * entitlement, no offerings, and every purchase ends in an error. Only a test may grant an
 * entitlement or give offerings, through its own calls.
 */
package com.revenuecat.purchases;

import java.util.List;

/** Its packages in order; monthly, annual and lifetime are the first three, where present. */
public class Offering {
    private final List<Package> availablePackages;

    public Offering(List<Package> availablePackages) {
        this.availablePackages = availablePackages;
    }

    public List<Package> getAvailablePackages() {
        return availablePackages;
    }

    public Package getMonthly() {
        return packageAt(0);
    }

    public Package getAnnual() {
        return packageAt(1);
    }

    public Package getLifetime() {
        return packageAt(2);
    }

    private Package packageAt(int index) {
        return index < availablePackages.size() ? availablePackages.get(index) : null;
    }
}
