/*
 * Copies product details from the default_android offering into the grammar menu. For each of the
 * monthly, annual and lifetime packages that exists, it stores the value returned by that
 * product's SkuDetails a() in the matching field. The three checks are independent: a missing
 * package leaves its field unchanged, and the other two are still filled. Errors are ignored.
 */
package app.listeners;

import com.android.billingclient.api.SkuDetails;
import com.dalvivel.learnlanguagesluvlingua.XMenuGrammarX;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;

public class XMenuGrammarXProductPriceListener implements ReceiveOfferingsListener {

    public final XMenuGrammarX menu;

    public XMenuGrammarXProductPriceListener(XMenuGrammarX xMenuGrammarX) {
        this.menu = xMenuGrammarX;
    }

    @Override
    public void onReceived(Offerings offerings) {
        // Both the offering and the package are checked, since either can be null.
        if (offerings.get("default_android") != null && offerings.get("default_android").getMonthly() != null) {
            SkuDetails productDetails = offerings.get("default_android").getMonthly().getProduct();
            // Only a field is set; no menu method is called here to display it.
            menu.monthlyPrice = productDetails.a();
        }

        if (offerings.get("default_android") != null && offerings.get("default_android").getAnnual() != null) {
            SkuDetails productDetails = offerings.get("default_android").getAnnual().getProduct();
            menu.annualPrice = productDetails.a();
        }

        if (offerings.get("default_android") != null && offerings.get("default_android").getLifetime() != null) {
            SkuDetails productDetails = offerings.get("default_android").getLifetime().getProduct();
            menu.lifetimePrice = productDetails.a();
        }
    }

    @Override
    public void onError(PurchasesError error) {
    }
}
