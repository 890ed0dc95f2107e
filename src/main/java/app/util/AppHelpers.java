package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.silvermoonapps.luvlingualearngerman.R;

import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchaserInfo;

import java.util.HashMap;
import java.util.List;

import c.b.b.a.a.InterstitialAd;

/**
 * Small steps that the listeners and screens share: the entitlement check, storing a flag,
 * reloading an ad, building keys, starting a screen, reading extras and words, building dialogs.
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

    /**
     * Raises the score at position of the comma list under key, which holds one score for each of
     * count sets.
     */
    public static void raiseScore(SharedPreferences preferences, String key, int count, int position, int score) {
        // updateCommaList leaves a list without a comma as it is, so the stored list is first made
        // one entry per set.
        String list = TextUtils.join(",", AppUtilsKt.parseIntList(count, preferences.getString(key, "0")));
        preferences.edit().putString(key, AppUtilsKt.updateCommaList(list, score, position)).apply();
    }

    /** Starts a screen like PrivacyAct: no title, full screen, its layout. */
    public static void startScreen(Activity screen, int layout) {
        screen.requestWindowFeature(Window.FEATURE_NO_TITLE);
        screen.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        screen.setContentView(layout);
    }

    /** The string extra under the intent key resource key, or fallback when the intent has none. */
    public static String readExtra(Activity screen, int key, String fallback) {
        String value = screen.getIntent().getStringExtra(screen.getString(key));
        return value == null ? fallback : value;
    }

    /** The attribute (de, en, pic, snd, ...) of every word, in the set's order. */
    public static String[] column(List<HashMap<String, String>> words, String attribute) {
        String[] values = new String[words.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = words.get(i).get(attribute);
        }
        return values;
    }

    /** A new dialog of layout; see setDialogLayout. */
    public static AlertDialog createDialog(Context context, View layout) {
        return setDialogLayout(new AlertDialog.Builder(context).create(), layout);
    }

    /** Puts layout in dialog as WordGuessGameOverDialog does: transparent window, slide animation. */
    public static AlertDialog setDialogLayout(AlertDialog dialog, View layout) {
        dialog.setView(layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        return dialog;
    }
}
