/*
 * Robolectric tests for the word-set path: the LanguageSets list, QuizIntro, QuizGridMenu and
 * SearchWord, and how the DALVIVEL flag opens more of each. launch passes the xml file and
 * category extras, unlock stores the flag, and click performs an item click on a flat position and
 * then idles the main looper. Scores for the set list are seeded through the ZZZ_KEY_LS preference
 * before LanguageSets is built.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.luvlingualearngerman.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WordSetsTest {
    /**
     * Only offerings are replaced here; the flag lives in shared preferences, which these tests
     * write directly.
     */
    @After
    public void resetStore() {
        Purchases.getSharedInstance().offerings = new Offerings();
    }

    private static <T extends Activity> T launch(Class<T> type, String xmlFile, String category) {
        Intent intent = new Intent().putExtra("KEY_XML_FILE", xmlFile).putExtra("KEY_CATEGORY", category);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void unlock() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("DALVIVEL", true).commit();
    }

    /**
     * Positions count group rows and the visible child rows together. With group 0 expanded to
     * three children, position 1 is its first child and position 4 is group 1. With all groups
     * collapsed, position 1 is group 1 itself.
     */
    private static void click(ExpandableListView list, int position) {
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void languageSetsShowScoresAndOpenOnlyFreeSets() {
        // Seeded scores are comma-separated. The first child of group 0 should then read 60%, and
        // the Greetings crown flags should be 1, 0, 0.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("ZZZ_KEY_LS", "60,0,0,100").commit();
        LanguageSets sets = launch(LanguageSets.class, "", "");
        ExpandableListView list = sets.listView;
        click(list, 1);
        assertTrue(list.isGroupExpanded(1));
        // Expanding group 0 collapses group 1, so only one group is open at a time.
        click(list, 0);
        assertTrue(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));
        TextView firstScore = list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.tScore);
        assertEquals("60%", firstScore.getText().toString());
        assertEquals(Arrays.asList("1", "0", "0"), ((app.listeners.ScoredSetsAdapter) list.getExpandableListAdapter()).crownFlags.get("Greetings"));
        // Position 2 is the second child of group 0, which is locked: nothing starts.
        click(list, 2);
        assertNull(shadowOf(sets).getNextStartedActivity());
        // The click sound is marked loaded first so the following click can play it.
        shadowOf(sets.soundPool).notifyResourceLoaded(R.raw.snd_click, true);
        // Position 1 is the first child of group 0. It is free, so it opens QuizIntro for
        // greetings1.
        click(list, 1);
        assertTrue(shadowOf(sets.soundPool).wasResourcePlayed(R.raw.snd_click));
        Intent next = shadowOf(sets).getNextStartedActivity();
        assertEquals(QuizIntro.class.getName(), next.getComponent().getClassName());
        assertEquals("greetings1", next.getStringExtra("KEY_CATEGORY"));
        // Position 4 is group 1, whose expansion collapses group 0. Position 2 is then group 1's
        // first child, which uses words2.
        click(list, 4);
        click(list, 2);
        assertEquals("words2", shadowOf(sets).getNextStartedActivity().getStringExtra("KEY_XML_FILE"));
    }

    @Test
    public void quizIntroPlaysWordsAndStartsTheGames() {
        QuizIntro intro = launch(QuizIntro.class, "words1", "greetings1");
        android.view.ViewGroup words = intro.findViewById(R.id.lWords);
        // The intro lists ten words. The first plays s_hallo, and the tenth shows the contact_dev
        // toast.
        assertEquals(10, words.getChildCount());
        words.getChildAt(0).performClick();
        assertTrue(shadowOf(intro.soundPool).wasResourcePlayed(R.raw.s_hallo));
        words.getChildAt(9).performClick();
        assertEquals(intro.getString(R.string.contact_dev), ShadowToast.getTextOfLatestToast());
        intro.findViewById(R.id.bStart).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(QuizGridMenu.class.getName(), next.getComponent().getClassName());
        assertEquals("greetings1", next.getStringExtra("KEY_CATEGORY"));
    }

    @Test
    public void quizGridMenuStartsFreeGamesAndLockedOnesEndUnpaid() {
        QuizGridMenu menu = launch(QuizGridMenu.class, "words2", "interests1");
        menu.gameButtons[2].performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MultiQuiz.class.getName(), next.getComponent().getClassName());
        // Game 2 is expected to start MultiQuiz in ListenQuiz mode, carrying the set's xml file.
        assertEquals("ListenQuiz", next.getStringExtra("KEY_TYPE"));
        assertEquals("words2", next.getStringExtra("KEY_XML_FILE"));
        menu.gameButtons[3].performClick();
        // Game 3 is locked, so the click starts nothing and opens the purchase dialog used below.
        assertNull(shadowOf(menu).getNextStartedActivity());
        Package pack = new Package(new SkuDetails("$4.99"));
        Purchases.getSharedInstance().offerings.all.put("default_android", new Offering(Arrays.asList(pack, pack, pack)));
        ShadowDialog.getLatestDialog().findViewById(R.id.bAnnual).performClick();
        assertFalse(menu.prefs.getBoolean("DALVIVEL", false));
        // The annual tap with no entitlement leaves the flag unset and button 3 still drawn with
        // its lock.
        assertNotNull(menu.gameButtons[3].getCompoundDrawables()[0]);
    }

    @Test
    public void searchWordNarrowsTheListAndPlaysThePickedWord() {
        SearchWord search = launch(SearchWord.class, "", "");
        // Twenty words are listed while unpaid; unlocked, the list holds 30.
        assertEquals(20, search.adapter.getCount());
        ((EditText) search.findViewById(R.id.eSearch)).setText("gut");
        // The filter runs on its own looper, so every looper is idled first. The main looper is
        // then idled again to publish the result.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle(); // the filter's own thread first, then its result on the main one
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, search.adapter.getCount());
        ListView list = search.findViewById(R.id.lWords);
        list.performItemClick(null, 0, 0);
        // Picking a word leaves play disabled until that word's sound reports loaded.
        assertFalse(search.playButton.isEnabled());
        shadowOf(search.soundPool).notifyResourceLoaded(R.raw.s_guten_morgen, true);
        assertTrue(search.playButton.isEnabled());
        search.playButton.performClick();
        assertTrue(shadowOf(search.soundPool).wasResourcePlayed(R.raw.s_guten_morgen));
    }

    @Test
    public void dalvivelOpensEverySetAndGameAndTheFullSearchList() {
        // The flag must be stored before any activity is built, so each one reads it at setup.
        unlock();
        LanguageSets sets = launch(LanguageSets.class, "", "");
        click(sets.listView, 0);
        // With group 0 expanded, position 3 is its third child, greetings3, which opens only when
        // unlocked.
        click(sets.listView, 3);
        assertEquals("greetings3", shadowOf(sets).getNextStartedActivity().getStringExtra("KEY_CATEGORY"));
        QuizGridMenu menu = launch(QuizGridMenu.class, "words1", "greetings3");
        menu.gameButtons[8].performClick();
        assertEquals(MemoryGame.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(30, launch(SearchWord.class, "", "").adapter.getCount());
    }
}
