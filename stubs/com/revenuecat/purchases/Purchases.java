/*
 * Stand-in for the RevenueCat billing SDK, which cannot be had here. It answers unpaid: no
 * entitlement, no offerings, and every purchase ends in an error. Only a test may grant an
 * entitlement or give offerings, through its own calls.
 */
package com.revenuecat.purchases;

import android.app.Activity;

import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

public class Purchases {
    private static Purchases sharedInstance;

    /** What the store knows of this user: nothing bought unless a test grants it. */
    public PurchaserInfo purchaserInfo = new PurchaserInfo();
    /** What the store sells: nothing unless a test puts an offering here. */
    public Offerings offerings = new Offerings();

    public static synchronized Purchases getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new Purchases();
        }
        return sharedInstance;
    }

    public void getPurchaserInfo(ReceivePurchaserInfoListener listener) {
        listener.onReceived(purchaserInfo);
    }

    public void restorePurchases(ReceivePurchaserInfoListener listener) {
        listener.onReceived(purchaserInfo);
    }

    public void getOfferings(ReceiveOfferingsListener listener) {
        listener.onReceived(offerings);
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, MakePurchaseListener listener) {
        listener.onError(new PurchasesError("Purchases are not available"), false);
    }
}
