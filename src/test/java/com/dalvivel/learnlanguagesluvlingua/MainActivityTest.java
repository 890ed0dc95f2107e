/*
 * Robolectric tests for MainActivity's splash, intro and menu buttons, and for the intro and
 * privacy screens it opens. launch builds the activity and moves the main looper on two seconds so
 * the menu is showing; next takes and consumes the next started intent's class name. Unlock state
 * comes from two places: the DALVIVEL flag in the default shared preferences, and the
 * all_access_android entitlement on the shared Purchases instance. reset replaces that instance's
 * purchaserInfo after each test.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.revenuecat.purchases.EntitlementInfo;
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

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Only purchaserInfo is replaced, because these tests set nothing else on the shared instance.
     */
    @After
    public void reset() {
        Purchases.getSharedInstance().purchaserInfo = new PurchaserInfo();
    }

    private static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds are enough for the splash to give way to the menu, as splashGivesWayToMenu
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }

    /**
     * Returns null when nothing was started. Each call consumes one intent, so tests call it once
     * to drop the intro intent before checking later ones.
     */
    private static String next(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Passing false adds an inactive entitlement, which expiredEntitlementClearsFlag uses.
     */
    private static void grant(boolean active) {
        Purchases.getSharedInstance().purchaserInfo.getEntitlements().put("all_access_android", new EntitlementInfo(active));
    }

    @Test
    public void splashGivesWayToMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Straight after setup the menu is hidden. Only after two seconds of looper time is the
        // splash gone and the menu shown.
        assertEquals(View.GONE, main.findViewById(R.id.lMenu).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, main.findViewById(R.id.tSplash).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lMenu).getVisibility());
    }

    @Test
    public void introOpensWhileLockedAndContinueClosesIt() {
        // With no stored flag and no entitlement, launch is expected to start BatWIntro.
        assertEquals(BatWIntro.class.getName(), next(launch()));
        BatWIntro intro = Robolectric.buildActivity(BatWIntro.class).setup().get();
        intro.findViewById(R.id.bRestore).performClick();
        assertEquals("No purchases made", ShadowToast.getTextOfLatestToast());
        intro.findViewById(R.id.bContinue).performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void infoPrivacyOpensPolicyAndBackReturns() {
        MainActivity main = launch();
        // Drops the intro intent so that the next call returns the privacy screen.
        next(main);
        main.findViewById(R.id.bInfo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bPrivacy).performClick();
        assertEquals(PrivacyAct.class.getName(), next(main));
        PrivacyAct privacy = Robolectric.buildActivity(PrivacyAct.class).setup().get();
        privacy.findViewById(R.id.iGoBack).performClick();
        assertTrue(privacy.isFinishing());
        // Going back is expected to set slidein_left as the enter transition.
        assertEquals(R.anim.slidein_left, shadowOf(privacy).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void restoreToastsUnpaidThenStoresGrantAndIntroIsSkipped() {
        MainActivity main = launch();
        next(main);
        main.findViewById(R.id.bInfo).performClick();
        View restore = ShadowDialog.getLatestDialog().findViewById(R.id.bRestore);
        restore.performClick();
        assertEquals("No purchases made", ShadowToast.getTextOfLatestToast());
        grant(true);
        restore.performClick();
        assertTrue(prefs().getBoolean("DALVIVEL", false));
        // Calling reset mid-test drops the grant. The following launch then sees only the DALVIVEL
        // flag stored by the restore.
        reset(); // the stored flag alone must skip the intro
        assertNull(next(launch()));
    }

    @Test
    public void expiredEntitlementClearsFlag() {
        // commit writes the flag synchronously, so it is in place before launch reads it.
        prefs().edit().putBoolean("DALVIVEL", true).commit();
        // A stored flag with an inactive entitlement must lead to the intro and a cleared flag.
        grant(false);
        assertEquals(BatWIntro.class.getName(), next(launch()));
        assertFalse(prefs().getBoolean("DALVIVEL", true));
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        // With the flag set, no intro is started. The first next() call therefore returns the
        // first menu screen.
        prefs().edit().putBoolean("DALVIVEL", true).commit();
        MainActivity main = launch();
        ViewGroup menu = main.findViewById(R.id.lMenu);
        // The order must match the child order of lMenu: child i opens screens[i].
        Class<?>[] screens = {LanguageSets.class, ExpListMenu.class, XMenuGrammar.class, XMenuGrammarX.class, XMenuAlphabet.class, XMenuAlphabetZH.class, SearchWord.class};
        for (int i = 0; i < screens.length; i++) {
            menu.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), next(main));
        }
    }
}
