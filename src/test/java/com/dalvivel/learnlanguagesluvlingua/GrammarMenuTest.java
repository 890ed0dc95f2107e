/*
 * Robolectric tests for the two grammar menus: the row list in XMenuGrammar and the section
 * buttons in XMenuGrammarX. Each test builds a menu, clicks rows or buttons, and checks the next
 * started intent, the latest dialog and toast, and the DALVIVEL preference flag. Purchase state
 * lives on the shared Purchases instance, and the tests write its purchaserInfo and offerings
 * fields directly. grant adds an active all_access_android entitlement to the current
 * purchaserInfo, and resetStore replaces both fields after each test.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.luvlingualearngerman.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.listeners.RowItem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrammarMenuTest {
    /**
     * The Purchases singleton outlives each activity. Without this reset, an entitlement granted
     * in one test would still unlock content in the next.
     */
    @After
    public void resetStore() {
        Purchases.getSharedInstance().purchaserInfo = new PurchaserInfo();
        Purchases.getSharedInstance().offerings = new Offerings();
    }

    /**
     * Changes the current purchaserInfo in place. It has to run after resetStore has installed a
     * fresh object, and before the restore click that is meant to see the grant.
     */
    static void grant() {
        Purchases.getSharedInstance().purchaserInfo.getEntitlements().put("all_access_android", new EntitlementInfo(true));
    }

    @Test
    public void grammarListOpensFreeRowsOnlyUntilRestored() {
        XMenuGrammar menu = Robolectric.buildActivity(XMenuGrammar.class).setup().get();
        ListView list = menu.findViewById(R.id.lvSets);
        // Thirteen rows are expected. Row 4 opens while unpaid and row 12 does not, as the clicks
        // below check.
        assertEquals(13, list.getCount());
        RowItem row = (RowItem) list.getItemAtPosition(4);
        assertEquals("Ja, nein, doch", row.title);
        // No score has been stored yet, so the row shows 0% and the a_prize_empty100 cup.
        assertEquals("0%", row.score);
        assertEquals("a_prize_empty100", row.cupImage);

        // A null view still reaches the list's item click listener; the position and the id are
        // both 4.
        list.performItemClick(null, 4, 4);
        Intent quiz = shadowOf(menu).getNextStartedActivity();
        assertEquals(XQuizGrammarJA.class.getName(), quiz.getComponent().getClassName());
        // The category extra is read under the key held by the intent_key_category string
        // resource, not under a literal.
        assertEquals("janeindoch", quiz.getStringExtra(menu.getString(R.string.intent_key_category)));
        list.performItemClick(null, 12, 12);
        // getNextStartedActivity consumes the intent it returns. The null here therefore means the
        // locked row started nothing after the row 4 intent was taken.
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.findViewById(R.id.bInfo).performClick();
        // This one restore button is kept and clicked twice, so both clicks go through the same
        // open dialog.
        View restore = ShadowDialog.getLatestDialog().findViewById(R.id.bRestore);
        restore.performClick();
        assertEquals("No purchases made", ShadowToast.getTextOfLatestToast());
        // A restore with no entitlement only shows the toast; the adapter stays locked.
        assertFalse(menu.adapter.unlocked);

        grant();
        restore.performClick();
        // After the grant, the same restore click stores true under DALVIVEL, and that flag lets
        // row 12 open.
        assertTrue(menu.prefs.getBoolean("DALVIVEL", false));
        list.performItemClick(null, 12, 12);
        assertEquals(XQuizGrammar.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sectionMenuOpensVerbsAndItsInfoDialogStaysUnpaid() {
        // The order matters: the annual button is expected to show the second package's price,
        // $29.99.
        Package[] packages = {new Package(new SkuDetails("$4.99")), new Package(new SkuDetails("$29.99")), new Package(new SkuDetails("$59.99"))};
        Purchases.getSharedInstance().offerings.all.put("default_android", new Offering(Arrays.asList(packages)));
        XMenuGrammarX menu = Robolectric.buildActivity(XMenuGrammarX.class).setup().get();

        // Section 1 is expected to send category verbs1 plus GRAMMAR_TYPE pverbs to
        // XQuizGrammarPVerbs.
        menu.findViewById(R.id.bSection1).performClick();
        Intent quiz = shadowOf(menu).getNextStartedActivity();
        assertEquals(XQuizGrammarPVerbs.class.getName(), quiz.getComponent().getClassName());
        assertEquals("verbs1", quiz.getStringExtra(menu.getString(R.string.intent_key_category)));
        assertEquals("pverbs", quiz.getStringExtra("GRAMMAR_TYPE"));

        menu.findViewById(R.id.bInfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Annual $29.99", ((Button) info.findViewById(R.id.bAnnual)).getText().toString());
        // Neither the lifetime click nor the restore that follows may set the flag while there is
        // no entitlement.
        info.findViewById(R.id.bLifetime).performClick();
        info.findViewById(R.id.bRestore).performClick();
        assertEquals("No purchases made", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.preferences.getBoolean("DALVIVEL", false));
        // lBuy stays visible while unpaid. After a successful restore it is expected to turn GONE
        // inside the same dialog.
        assertEquals(View.VISIBLE, info.findViewById(R.id.lBuy).getVisibility());

        grant();
        info.findViewById(R.id.bRestore).performClick();
        assertTrue(menu.preferences.getBoolean("DALVIVEL", false));
        assertEquals(View.GONE, info.findViewById(R.id.lBuy).getVisibility());

        info.findViewById(R.id.bPrivacy).performClick();
        // Privacy must close the dialog as well as start PrivacyAct.
        assertFalse(info.isShowing());
        assertEquals(PrivacyAct.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
