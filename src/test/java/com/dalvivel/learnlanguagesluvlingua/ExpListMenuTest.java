/*
 * Robolectric tests of the expandable course menu, which has two groups of three lessons each,
 * with score texts, cup icons, locked lessons and a premium dialog. row() builds a child view
 * straight from the adapter, and cup() reads the drawable resource its icon background was made
 * from. open() clicks a flat list position and returns the started intent, or null. Purchases is a
 * shared singleton, so resetStore gives it fresh purchaser info and offerings after each test, and
 * the entitlement tests cannot leak into the others.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpListMenuTest {
    /**
     * Each test assigns this before calling row, cup or open; those helpers throw while it is
     * null.
     */
    private ExpListMenu menu;

    @After
    public void resetStore() {
        Purchases.getSharedInstance().purchaserInfo = new PurchaserInfo();
        Purchases.getSharedInstance().offerings = new Offerings();
    }

    private View row(int group, int child) {
        // Builds a new child view with no view to reuse, so it shows the adapter's current data
        // rather than what is on screen.
        return menu.adapter.getChildView(group, child, false, null, menu.findViewById(R.id.elvCourse));
    }

    private int cup(int group, int child) {
        // getCreatedFromResId gives the drawable resource id the background was inflated from, so
        // icons can be compared with R.drawable ids.
        return shadowOf(row(group, child).findViewById(R.id.iCup).getBackground()).getCreatedFromResId();
    }

    /** Flat positions: 0 Course, 1-3 its lessons, 4 Easy, 5-7 its lessons. */
    private Intent open(int position) {
        ((ExpandableListView) menu.findViewById(R.id.elvCourse)).performItemClick(null, position, 0);
        // Returns null when the click started nothing, as it does for a locked lesson.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void listsBothChaptersWithScoresCrownsAndAdSlot() {
        // A saved "0,80,0" under KEY_EASY makes Easy lesson 1 show 80% with the a_prize_gemgreen
        // cup. Locked Course lesson 2 shows a crown.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("KEY_EASY", "0,80,0").apply();
        menu = Robolectric.buildActivity(ExpListMenu.class).setup().get();
        assertEquals(2, menu.adapter.getGroupCount());
        assertEquals(3, menu.adapter.getChildrenCount(1));
        assertEquals("80%", ((TextView) row(1, 1).findViewById(R.id.tScore)).getText().toString());
        assertEquals(R.drawable.a_prize_gemgreen, cup(1, 1));
        assertEquals(R.drawable.a_crown, cup(0, 2));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tAdSlot).getVisibility());
    }

    @Test
    public void lessonsOpenTheirQuizAndLockedOnesThePremiumDialog() {
        menu = Robolectric.buildActivity(ExpListMenu.class).setup().get();
        // Flat position 2 is Course lesson 1. It opens CourseQuiz with category "greetings2" and
        // file "words1". Position 5 opens EasyCourse.
        Intent lesson = open(2);
        assertEquals(CourseQuiz.class.getName(), lesson.getComponent().getClassName());
        assertEquals("greetings2", lesson.getStringExtra("KEY_CATEGORY"));
        assertEquals("words1", lesson.getStringExtra("KEY_XML_FILE"));
        assertEquals(EasyCourse.class.getName(), open(5).getComponent().getClassName());
        // Position 7 is a locked Easy lesson: nothing starts, and the premium dialog shows
        // instead.
        assertNull(open(7));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void premiumDialogShowsPricesAndRestoreUnlocksOnlyWithEntitlement() {
        // The three package prices appear in offering order as the Monthly, Annual and Lifetime
        // lines.
        Purchases.getSharedInstance().offerings.all.put("default_android", new Offering(Arrays.asList(
                new Package(new SkuDetails("$1")), new Package(new SkuDetails("$9")), new Package(new SkuDetails("$24")))));
        menu = Robolectric.buildActivity(ExpListMenu.class).setup().get();
        menu.findViewById(R.id.bPremium).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Monthly: $1\nAnnual: $9\nLifetime: $24", ((TextView) dialog.findViewById(R.id.tPrices)).getText().toString());
        // A restore with no entitlement shows the toast and keeps the crown and the ad slot.
        dialog.findViewById(R.id.bRestore).performClick();
        assertEquals("No purchases made", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.a_crown, cup(0, 2));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tAdSlot).getVisibility());

        // With the entitlement, the same restore stores DALVIVEL as true, turns the crown into an
        // arrow, and hides bPremium and the ad slot.
        Purchases.getSharedInstance().purchaserInfo.getEntitlements().put("all_access_android", new EntitlementInfo(true));
        dialog.findViewById(R.id.bRestore).performClick();
        assertTrue(menu.preferences.getBoolean("DALVIVEL", false));
        assertEquals(R.drawable.a_icon_arrow, cup(0, 2));
        assertEquals(View.GONE, menu.findViewById(R.id.bPremium).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tAdSlot).getVisibility());
    }

    @Test
    public void entitlementOnCreateUnlocksAndRemovesTheAdSlot() {
        // An entitlement that exists before creation unlocks the menu from the start, so the
        // locked position 7 opens EasyCourse.
        Purchases.getSharedInstance().purchaserInfo.getEntitlements().put("all_access_android", new EntitlementInfo(true));
        menu = Robolectric.buildActivity(ExpListMenu.class).setup().get();
        assertEquals(View.GONE, menu.findViewById(R.id.tAdSlot).getVisibility());
        assertEquals(EasyCourse.class.getName(), open(7).getComponent().getClassName());
    }
}
