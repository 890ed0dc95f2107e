/*
 * On click, asks the shared Purchases instance to restore purchases. If the result carries the
 * all_access_android entitlement, the DALVIVEL flag is written to the grammar menu's prefs and
 * applyUnlock runs. Otherwise a short toast reports that nothing was bought.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.dalvivel.learnlanguagesluvlingua.XMenuGrammar;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import app.util.AppHelpers;

public class GrammarRestoreClickListener implements View.OnClickListener {
    public final XMenuGrammar grammarMenu;

    public GrammarRestoreClickListener(XMenuGrammar grammarMenu) {
        this.grammarMenu = grammarMenu;
    }

    @Override
    public void onClick(View view) {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                // The map lookup runs first and && short-circuits, so hasEntitlement is reached
                // only when an all_access_android entry exists.
                if (purchaserInfo.getEntitlements().get("all_access_android") != null && AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
                    AppHelpers.putBoolean(grammarMenu.prefs, "DALVIVEL", true);
                    // The "DALVIVEL" flag is stored before the menu applies the unlock.
                    grammarMenu.applyUnlock();
                } else {
                    // Shown both when the entry is absent and when hasEntitlement returns false
                    // for it.
                    Toast.makeText(grammarMenu.getApplicationContext(), "No purchases made", Toast.LENGTH_SHORT).show();
                }
            }

            // Restore errors are dropped, with no toast and no flag change.
            @Override
            public void onError(PurchasesError error) {
            }
        });
    }
}
