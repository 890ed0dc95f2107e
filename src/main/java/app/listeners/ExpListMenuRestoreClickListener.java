/*
 * Click handler that asks the shared Purchases instance to restore purchases, then reacts when the
 * result arrives. If the all_access_android entitlement exists and AppHelpers.hasEntitlement
 * accepts it, the DALVIVEL flag is saved and the menu unlocks items, removes ads, refreshes its
 * list and updates its views. Otherwise a short toast is shown. Restore errors are dropped with no
 * feedback.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.dalvivel.learnlanguagesluvlingua.ExpListMenu;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import app.util.AppHelpers;

public class ExpListMenuRestoreClickListener implements View.OnClickListener {

    public final ExpListMenu menu;

    public ExpListMenuRestoreClickListener(ExpListMenu expListMenu) {
        this.menu = expListMenu;
    }

    @Override
    public void onClick(View v) {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                // The null lookup is checked first, so a purchaser with no such entitlement goes
                // straight to the toast branch.
                if (purchaserInfo.getEntitlements().get("all_access_android") != null && AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
                    AppHelpers.putBoolean(menu.preferences, "DALVIVEL", true);
                    // The flag is written before the menu methods run, so any of them that read
                    // the preference see the unlocked value.
                    menu.unlockItems();
                    menu.removeAds();
                    menu.refreshList();
                    menu.updateViews();
                } else
                    Toast.makeText(menu.getApplicationContext(), "No purchases made", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(PurchasesError error) {
            }
        });
    }
}
