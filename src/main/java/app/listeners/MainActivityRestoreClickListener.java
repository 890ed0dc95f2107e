/*
 * Restores purchases from the main screen. If the result grants all_access_android, it writes the
 * DALVIVEL flag to the activity's preferences. Otherwise it shows a short toast. Unlike the menu
 * restore handlers, it refreshes no views, and restore errors are dropped.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.dalvivel.learnlanguagesluvlingua.MainActivity;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import app.util.AppHelpers;

public class MainActivityRestoreClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityRestoreClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                // Checking the entitlement map for null first sends a purchaser with no such entry
                // straight to the toast.
                if (purchaserInfo.getEntitlements().get("all_access_android") != null && AppHelpers.hasEntitlement(purchaserInfo, "all_access_android")) {
                    // Only the preference changes here, so the screen reflects the unlock only
                    // when code reads this flag again.
                    AppHelpers.putBoolean(activity.preferences, "DALVIVEL", true);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "No purchases made", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(PurchasesError error) {
            }
        });
    }
}
