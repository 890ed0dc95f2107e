package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchaserInfo;

import c.b.b.a.a.InterstitialAd;

/**
 * Small steps that the listeners share: the entitlement check, storing a flag, reloading an ad and
 * building keys.
 */
public final class AppHelpers {
    /**
     * True when the user holds the entitlement and it is active.
     */
    public static boolean hasEntitlement(PurchaserInfo purchaserInfo, String entitlementId) {
        EntitlementInfo entitlement = purchaserInfo.getEntitlements().get(entitlementId);
        return entitlement != null && entitlement.isActive();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void reload(InterstitialAd ad) {
        ad.load();
    }

    public static String joinParts(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * The resource of this type named name, as text; a missing name throws NotFoundException.
     */
    public static String getResources(Context context, Resources resources, String name, String type) {
        return resources.getString(resources.getIdentifier(name, type, context.getPackageName()));
    }
}
