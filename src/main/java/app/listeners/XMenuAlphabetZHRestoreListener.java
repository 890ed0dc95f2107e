/*
 * Click handler for XMenuAlphabetZH that restores purchases through the shared Purchases instance.
 * If the result grants all_access_android, it saves the DALVIVEL flag, unlocks items, removes ads
 * and refreshes the list. Otherwise a short toast says no purchases were found. Restore errors
 * produce no feedback.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.dalvivel.learnlanguagesluvlingua.XMenuAlphabetZH;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import app.util.AppHelpers;

public class XMenuAlphabetZHRestoreListener implements View.OnClickListener {

    public final XMenuAlphabetZH zhMenu;

    public XMenuAlphabetZHRestoreListener(XMenuAlphabetZH xMenuAlphabetZH) {
        this.zhMenu = xMenuAlphabetZH;
    }

    @Override
    public void onClick(View v) {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                // The entitlement map lookup is checked for null before hasEntitlement is called,
                // so a missing entry leads to the toast.
                if (purchaserInfo.getEntitlements().get("all_access_android") != null && AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
                    AppHelpers.putBoolean(zhMenu.preferences, "DALVIVEL", true);
                    zhMenu.unlockItems();
                    // removeAds is a static method here that takes the menu, while ExpListMenu
                    // calls it on the instance.
                    XMenuAlphabetZH.removeAds(zhMenu);
                    zhMenu.refreshList();
                } else
                    Toast.makeText(zhMenu.getApplicationContext(), "No purchases made", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(PurchasesError error) {
            }
        });
    }
}
