/*
 * Handles the purchaser info from a purchase query for the word guess screen, branching on the
 * all_access_android entitlement.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.WordGuess;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import app.util.AppHelpers;

/**
 * Stores "DALVIVEL" and unlocks word guess when the entitlement is present. Otherwise it hands
 * off to handleNotPurchased.
 */
public class WordGuessPurchaseListener implements ReceivePurchaserInfoListener {
    public final WordGuess wordGuess;

    public WordGuessPurchaseListener(WordGuess wordGuess) {
        this.wordGuess = wordGuess;
    }

    @Override
    public void onReceived(PurchaserInfo purchaserInfo) {
        // && short-circuits, so hasEntitlement is reached only after the entitlement entry is
        // found; an absent entry goes straight to handleNotPurchased.
        if (purchaserInfo.getEntitlements().get("all_access_android") != null && AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
            AppHelpers.putBoolean(wordGuess.prefs, "DALVIVEL", true);
            wordGuess.applyUnlock();
        } else {
            WordGuess.handleNotPurchased(wordGuess);
        }
    }

    /**
     * Query errors are ignored: no flag is written, nothing is unlocked and handleNotPurchased is
     * not called.
     */
    @Override
    public void onError(PurchasesError error) {
    }
}
