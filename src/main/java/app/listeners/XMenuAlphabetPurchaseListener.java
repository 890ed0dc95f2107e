/*
 * Second stage of an alphabet-menu purchase. Once offerings arrive, it takes the package at
 * packageIndex from the default_android offering and starts the purchase, with the menu as the
 * host activity. If the completed purchase grants all_access_android, it saves the DALVIVEL flag
 * and then redraws the header, the list and the buttons. If the offering is absent, or a purchase
 * or offerings error is reported, nothing changes.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;
import com.dalvivel.learnlanguagesluvlingua.XMenuAlphabet;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;

import java.util.List;

import app.util.AppHelpers;

public class XMenuAlphabetPurchaseListener implements ReceiveOfferingsListener {

    public final XMenuAlphabet alphabet;
    /**
     * This is a position in getAvailablePackages(), not a product id, so the list's order decides
     * which package is bought.
     */
    public final int packageIndex;

    public XMenuAlphabetPurchaseListener(XMenuAlphabet xMenuAlphabet, int packageIndex) {
        this.alphabet = xMenuAlphabet;
        this.packageIndex = packageIndex;
    }

    @Override
    public void onReceived(Offerings offerings) {
        if (offerings.get("default_android") != null) {

            // packageIndex must be a valid position in this list.
            List<com.revenuecat.purchases.Package> packages = offerings.get("default_android").getAvailablePackages();

            Purchases.getSharedInstance().purchasePackage(alphabet, packages.get(packageIndex), new MakePurchaseListener() {
                @Override
                public void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo) {
                    if (AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
                        AppHelpers.putBoolean(alphabet.preferences, "DALVIVEL", true);
                        // The redraws run after the flag is saved, in the order header, list,
                        // buttons, so any of them that read the preference see the unlock.
                        alphabet.refreshHeader();
                        alphabet.refreshList();
                        alphabet.refreshButtons();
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
