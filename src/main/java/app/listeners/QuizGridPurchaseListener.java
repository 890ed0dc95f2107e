/*
 * Receives offerings and, if a default_android offering exists, starts a purchase of its package
 * at offerIndex from the quiz grid menu. A completed purchase with the all_access_android
 * entitlement writes the DALVIVEL flag, then runs applyUnlock and refreshViews in that order.
 * Errors, cancellation and a missing offering leave the menu unchanged.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;
import com.dalvivel.learnlanguagesluvlingua.QuizGridMenu;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;

import java.util.List;

import app.util.AppHelpers;

public class QuizGridPurchaseListener implements ReceiveOfferingsListener {
    public final QuizGridMenu menu;
    /**
     * Index into the offering's available packages; an out-of-range value makes packages.get throw
     * IndexOutOfBoundsException.
     */
    public final int offerIndex;

    public QuizGridPurchaseListener(QuizGridMenu menu, int offerIndex) {
        this.menu = menu;
        this.offerIndex = offerIndex;
    }

    @Override
    public void onReceived(Offerings offerings) {
        if (offerings.get("default_android") != null) {
            List<com.revenuecat.purchases.Package> packages = offerings.get("default_android").getAvailablePackages();
            // The menu activity is passed as the activity that hosts the store's purchase flow.
            Purchases.getSharedInstance().purchasePackage(menu, packages.get(offerIndex), new MakePurchaseListener() {
                @Override
                public void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo) {
                    if (AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
                        AppHelpers.putBoolean(menu.prefs, "DALVIVEL", true);
                        menu.applyUnlock();
                        menu.refreshViews();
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
