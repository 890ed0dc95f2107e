/*
 * Applies purchaser info to the alphabet quiz menu: an active "all_access_android" entitlement
 * saves the "DALVIVEL" flag, unlocks items and removes ads; otherwise the menu's no-access
 * handling runs.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.XMenuQuizAlphabet;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import app.util.AppHelpers;

public class QuizAlphabetPurchaseListener implements ReceivePurchaserInfoListener {
    public final XMenuQuizAlphabet menu;

    public QuizAlphabetPurchaseListener(XMenuQuizAlphabet menu) {
        this.menu = menu;
    }

    @Override public void onReceived(PurchaserInfo purchaserInfo) {
        EntitlementInfo entitlement = purchaserInfo.getEntitlements().get("all_access_android");
        // A null record fails before hasEntitlement and takes the no-access branch.
        if (entitlement != null && AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
            AppHelpers.putBoolean(menu.sharedPreferences, "DALVIVEL", true);
            menu.unlockItems();
            menu.removeAds();
        } else {
            XMenuQuizAlphabet.handleNoAccess(menu);
        }
    }

    /**
     * Errors leave the flag and the menu untouched.
     */
    @Override public void onError(PurchasesError error) { }
}
