/*
 * Runs when purchaser info reaches the main activity and writes the result straight into its
 * shared preferences, with no other effect.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.MainActivity;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import app.util.AppHelpers;

/**
 * Syncs the stored "DALVIVEL" flag with the "all_access_android" entitlement.
 */
public class MainPurchaseListener implements ReceivePurchaserInfoListener {
    public final MainActivity activity;

    public MainPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onReceived(PurchaserInfo purchaserInfo) {
        EntitlementInfo entitlementInfo = purchaserInfo.getEntitlements().get("all_access_android");
        // With no "all_access_android" record the flag is left as stored, so an earlier true
        // survives.
        if (entitlementInfo != null) {
            if (AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
                // commit writes synchronously, so later reads of "DALVIVEL" see the new value.
                activity.sharedPreferences.edit().putBoolean("DALVIVEL", true).commit();
            } else {
                activity.sharedPreferences.edit().putBoolean("DALVIVEL", false).commit();
            }
        }
    }

    /**
     * Errors change nothing, leaving the last stored flag in force.
     */
    @Override public void onError(PurchasesError error) { }
}
