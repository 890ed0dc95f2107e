/*
 * Handles a restore result for XMenuGrammarX. If the all_access_android entitlement is present and
 * accepted, it saves the DALVIVEL flag and runs unlockAll, updateLayout and updateList in that
 * order. Otherwise it hands the menu to the static onNoEntitlement. Restore errors are dropped.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.XMenuGrammarX;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import app.util.AppHelpers;

public class XMenuGrammarXRestoreListener implements ReceivePurchaserInfoListener {

    public final XMenuGrammarX menu;

    public XMenuGrammarXRestoreListener(XMenuGrammarX xMenuGrammarX) {
        menu = xMenuGrammarX;
    }

    @Override
    public void onReceived(PurchaserInfo purchaserInfo) {
        if (purchaserInfo.getEntitlements().get("all_access_android") != null && AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
            AppHelpers.putBoolean(menu.preferences, "DALVIVEL", true);
            menu.unlockAll();
            menu.updateLayout();
            menu.updateList();
        } else
            XMenuGrammarX.onNoEntitlement(menu);
    }

    @Override
    public void onError(PurchasesError error) {

    }
}
