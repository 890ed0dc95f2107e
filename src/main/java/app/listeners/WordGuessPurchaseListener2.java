/*
 * Buys the package at packageIndex from the default_android offering once offerings arrive, with
 * the WordGuess screen hosting the purchase flow. If the completed purchase grants
 * all_access_android, it saves the DALVIVEL flag and redraws the layout. If the offering is
 * missing or an error is reported, the flow ends silently with no feedback.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;
import com.dalvivel.learnlanguagesluvlingua.WordGuess;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;

import java.util.List;

import app.util.AppHelpers;

public class WordGuessPurchaseListener2 implements ReceiveOfferingsListener {

    public final WordGuess guess;
    /**
     * This is a position in getAvailablePackages(), so its meaning depends on the order of that
     * list, and it must be a valid position in it.
     */
    public final int packageIndex;

    public WordGuessPurchaseListener2(WordGuess wordGuess, int packageIndex) {
        this.guess = wordGuess;
        this.packageIndex = packageIndex;
    }

    @Override
    public void onReceived(Offerings offerings) {
        if (offerings.get("default_android") != null) {

            List<com.revenuecat.purchases.Package> packages = offerings.get("default_android").getAvailablePackages();

            Purchases.getSharedInstance().purchasePackage(guess, packages.get(packageIndex), new MakePurchaseListener() {
                @Override
                public void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo) {
                    if (AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
                        AppHelpers.putBoolean(guess.preferences, "DALVIVEL", true);

                        // Only updateLayout runs after the flag is saved. No unlock or list
                        // refresh is called here, unlike in GrammarPackagePurchaseListener.
                        guess.updateLayout();
                    }
                }

                @Override
                public void onError(PurchasesError error, boolean userCancelled) {
                }
            });
        }
    }

    @Override
    public void onError(PurchasesError error) {
    }
}
