/*
 * Restores purchases through the shared Purchases instance when clicked and, depending on the
 * result, either writes the DALVIVEL flag to the intro screen's prefs or shows a short toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.dalvivel.learnlanguagesluvlingua.BatWIntro;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import app.util.AppHelpers;

/**
 * Restore on the intro screen. Only the "DALVIVEL" flag is stored, and no screen update is
 * triggered here.
 */
public class IntroRestoreClickListener implements View.OnClickListener {
    public final BatWIntro introScreen;

    public IntroRestoreClickListener(BatWIntro introScreen) {
        this.introScreen = introScreen;
    }

    @Override
    public void onClick(View view) {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                // hasEntitlement is called only after the all_access_android entry is found, since
                // && stops at a null lookup.
                if (purchaserInfo.getEntitlements().get("all_access_android") != null && AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
                    AppHelpers.putBoolean(introScreen.prefs, "DALVIVEL", true);
                } else {
                    // Reached both when the entry is absent and when hasEntitlement returns false
                    // for it.
                    Toast.makeText(introScreen.getApplicationContext(), "No purchases made", Toast.LENGTH_SHORT).show();
                }
            }

            // Errors are ignored, so the user sees no message.
            @Override
            public void onError(PurchasesError error) {
            }
        });

    }
}
