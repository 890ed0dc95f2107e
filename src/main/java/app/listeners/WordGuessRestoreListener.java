/*
 * On click, asks the RevenueCat Purchases singleton to restore earlier store purchases, and the
 * answer comes back later in a callback. If the all_access_android entitlement is present and
 * passes AppHelpers.hasEntitlement, a true flag is saved in the WordGuess preferences and
 * applyUnlock is called. Otherwise a short toast says nothing was found.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.dalvivel.learnlanguagesluvlingua.WordGuess;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import app.util.AppHelpers;

public class WordGuessRestoreListener implements View.OnClickListener {
    public final WordGuess guess;

    public WordGuessRestoreListener(WordGuess input) {
        guess = input;
    }

    @Override
    public void onClick(View v) {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {

                // The null check comes first, so hasEntitlement is only reached when the
                // entitlement map holds the key.
                if (purchaserInfo.getEntitlements().get("all_access_android") != null
                        && AppHelpers.hasEntitlement(purchaserInfo,"all_access_android")) {
                    AppHelpers.putBoolean(guess.preferences,"DALVIVEL",true);
                    guess.applyUnlock();
                } else {
                    Toast.makeText(guess.getApplicationContext(), "No purchases made", Toast.LENGTH_SHORT).show();
                }
            }

            // A failed restore shows nothing and leaves the saved flag and the screen as they
            // were.
            @Override
            public void onError(PurchasesError error) {

            }
        });
    }
}
