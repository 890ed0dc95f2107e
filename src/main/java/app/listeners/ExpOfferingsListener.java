/*
 * Copies monthly, annual and lifetime prices from the "default_android" offering into the
 * expandable list menu's price fields when offerings arrive.
 */
package app.listeners;

import com.android.billingclient.api.SkuDetails;
import com.dalvivel.learnlanguagesluvlingua.ExpListMenu;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;

public class ExpOfferingsListener implements ReceiveOfferingsListener {
    public final ExpListMenu menu;

    public ExpOfferingsListener(ExpListMenu menu) {
        this.menu = menu;
    }

    @Override public void onReceived(Offerings offerings) {
        // Each package is checked on its own, so a missing monthly package does not block the
        // annual or lifetime price; a missing offering skips all three.
        if ((offerings.get("default_android")!=null) && (offerings.get("default_android").getMonthly()!=null)) {
            Offering current = offerings.get("default_android");
            SkuDetails skuDetails = current.getMonthly().getProduct();
            // The field is filled from the package's product details, and a field whose package is
            // absent keeps whatever value it held before.
            menu.monthlyPrice = skuDetails.a();
        }
        if ((offerings.get("default_android")!=null) && (offerings.get("default_android").getAnnual()!=null)) {
            Offering current = offerings.get("default_android");
            SkuDetails skuDetails = current.getAnnual().getProduct();
            menu.annualPrice = skuDetails.a();
        }
        if ((offerings.get("default_android")!=null) && (offerings.get("default_android").getLifetime()!=null)) {
            Offering current = offerings.get("default_android");
            SkuDetails skuDetails = current.getLifetime().getProduct();
            menu.lifetimePrice = skuDetails.a();
        }
    }

    /**
     * On error no price field is touched.
     */
    @Override public void onError(PurchasesError error) { }
}
