/*
 * Robolectric tests for the alphabet letter menus, the alphabet quiz menu and three alphabet
 * quizzes, driven through their views, sound pools and dialogs. Static helpers launch an activity
 * through its lifecycle, find views and buttons, add the premium entitlement to the shared
 * Purchases instance, and read the default preferences. The quiz helpers report sounds as loaded,
 * click right or wrong answers by their tags, and replay from a result dialog. Purchases is a
 * process-wide singleton, so resetStore gives it fresh state after every test; otherwise a grant
 * made in one test would unlock the screens of the next.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {
    /**
     * Runs after every test. It replaces the purchaser info and the offerings, so an entitlement
     * added by grant() or an offering added to offerings.all does not carry into the next test.
     */
    @After
    public void resetStore() {
        Purchases.getSharedInstance().purchaserInfo = new PurchaserInfo();
        Purchases.getSharedInstance().offerings = new Offerings();
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views, sound pool and dialogs exist before the test reads them.
     */
    static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Puts an "all_access_android" EntitlementInfo built with true into the current purchaser
     * info. A screen reacts only when it next checks, for example on a restore click or a new
     * launch.
     */
    static void grant() {
        Purchases.getSharedInstance().purchaserInfo.getEntitlements().put("all_access_android", new EntitlementInfo(true));
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns a View visibility constant such as View.GONE. If the layout has no view with that
     * id, this throws a NullPointerException.
     */
    static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** Button i of a shown d_alphabet dialog. */
    static View button(AlertDialog dialog, int i) {
        // The buttons sit in the same view group as tMessage, starting one slot later, so button 0
        // is child 1 of that parent. An index past the last button gives null.
        return ((ViewGroup) dialog.findViewById(R.id.tMessage).getParent()).getChildAt(i + 1);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call uses up one recorded
     * start. If nothing was started, the chained calls throw.
     */
    static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Letter cells are the children of gLetters in display order, so index 0 is the first letter.
     */
    static TextView letter(Activity menu, int i) {
        return (TextView) ((ViewGroup) menu.findViewById(R.id.gLetters)).getChildAt(i);
    }

    /**
     * The first letter after the free ones starts with the lock mark while premium is locked. The
     * tests use that one cell as the sign of the locked state.
     */
    static boolean locked(Activity menu) {
        return letter(menu, XMenuAlphabet.FREE_LETTERS).getText().toString().startsWith("🔒");
    }

    @Test
    public void lettersPlayOnceLoadedLockedOnesShowTheMessageAndTheBarSetsTheVolume() {
        XMenuAlphabet menu = launch(XMenuAlphabet.class);
        // The sound pool has not yet reported s_alles_gute as loaded, so a click on the first
        // letter plays nothing.
        letter(menu, 0).performClick();
        assertFalse(shadowOf(menu.soundPool).wasResourcePlayed(R.raw.s_alles_gute));
        // The shadow pool now fires the load-complete callback, and after it the same click plays
        // the sound.
        shadowOf(menu.soundPool).notifyResourceLoaded(R.raw.s_alles_gute, true);
        letter(menu, 0).performClick();
        assertTrue(shadowOf(menu.soundPool).wasResourcePlayed(R.raw.s_alles_gute));

        // Index FREE_LETTERS is the first locked letter. Clicking it plays no sound and opens
        // messageDialog instead; button 0 of that dialog closes it.
        letter(menu, XMenuAlphabet.FREE_LETTERS).performClick();
        assertFalse(shadowOf(menu.soundPool).wasResourcePlayed(R.raw.s_lesen));
        assertTrue(menu.messageDialog.isShowing());
        button(menu.messageDialog, 0).performClick();
        assertFalse(menu.messageDialog.isShowing());

        ((SeekBar) menu.findViewById(R.id.sbVolume)).setProgress(3);
        // The bar's progress is used directly as the STREAM_MUSIC volume: progress 3 gives volume
        // 3.
        assertEquals(3, menu.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void actionOpensTheQuizzesAndBuyingUnpaidUnlocksNothing() {
        XMenuAlphabet menu = launch(XMenuAlphabet.class);
        menu.findViewById(R.id.bQuizzes).performClick();
        assertEquals(XMenuQuizAlphabet.class.getName(), started(menu));

        // A "default_android" offering with three packages at $4.99 gives the premium dialog three
        // buy buttons, at indexes 0 to 2. Button 3 closes the dialog.
        Purchases.getSharedInstance().offerings.all.put("default_android", new Offering(Collections.nCopies(3, new Package(new SkuDetails("$4.99")))));
        menu.findViewById(R.id.bPremium).performClick();
        // No entitlement is granted, so clicking every buy button leaves the letters locked.
        for (int i = 0; i < 3; i++) {
            button(menu.dialog, i).performClick();
        }
        assertTrue(locked(menu));
        button(menu.dialog, 3).performClick();
        assertFalse(menu.dialog.isShowing());
    }

    @Test
    public void infoDialogOpensPrivacyRestoresOnlyWhatWasBoughtAndCloses() {
        XMenuAlphabet menu = launch(XMenuAlphabet.class);
        menu.findViewById(R.id.bInfo).performClick();
        // Button 1 of the info dialog is restore. With no entitlement it shows the "No purchases
        // made" toast and changes nothing.
        button(menu.infoDialog, 1).performClick();
        assertEquals("No purchases made", ShadowToast.getTextOfLatestToast());
        assertTrue(locked(menu));

        // Once the entitlement exists, the same restore click unlocks the letters and hides both
        // bPremium and tLocked.
        grant();
        button(menu.infoDialog, 1).performClick();
        assertFalse(locked(menu));
        assertEquals(View.GONE, shown(menu, R.id.bPremium));
        assertEquals(View.GONE, shown(menu, R.id.tLocked));

        // Button 2 only closes the dialog. Button 0 also closes it, and it starts PrivacyAct.
        button(menu.infoDialog, 2).performClick();
        assertFalse(menu.infoDialog.isShowing());
        menu.findViewById(R.id.bInfo).performClick();
        button(menu.infoDialog, 0).performClick();
        assertFalse(menu.infoDialog.isShowing());
        assertEquals(PrivacyAct.class.getName(), started(menu));
    }

    @Test
    public void zhMenuShowsAdsUntilTheEntitlementUnlocksIt() {
        XMenuAlphabetZH menu = launch(XMenuAlphabetZH.class);
        // The ZH menu starts with its ad slot visible. Its first letter plays here with no load
        // notification.
        assertEquals(View.VISIBLE, shown(menu, R.id.adSlot));
        letter(menu, 0).performClick();
        assertTrue(shadowOf(menu.soundPool).wasResourcePlayed(R.raw.s_alles_gute));
        ((SeekBar) menu.findViewById(R.id.sbVolume)).setProgress(2);
        assertEquals(2, menu.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // bRestore without the entitlement shows the toast. With the entitlement it hides the ad
        // slot and the button itself, and it unlocks the letters.
        menu.findViewById(R.id.bRestore).performClick();
        assertEquals("No purchases made", ShadowToast.getTextOfLatestToast());
        grant();
        menu.findViewById(R.id.bRestore).performClick();
        assertEquals(View.GONE, shown(menu, R.id.adSlot));
        assertEquals(View.GONE, shown(menu, R.id.bRestore));
        assertFalse(locked(menu));
        // A fresh launch after the grant starts with the ad slot already gone, so the menu also
        // checks the entitlement while it is being created.
        assertEquals(View.GONE, shown(launch(XMenuAlphabetZH.class), R.id.adSlot));
    }

    @Test
    public void quizMenuShowsEachQuizScoreAndOpensIt() {
        // Scores are comma-separated percentages. The quiz menu takes slots 0 and 1 from
        // KEY_ALPHABET_QUIZ and slot 2 from KEY_KANJI_QUIZ, which gives 50%, 100% and 75%.
        prefs().edit().putString("KEY_ALPHABET_QUIZ", "50,100,0").putString("KEY_KANJI_QUIZ", "0,0,75").commit();
        XMenuQuizAlphabet menu = launch(XMenuQuizAlphabet.class);
        assertEquals(View.VISIBLE, shown(menu, R.id.adSlot));
        String[] scores = {"50%", "100%", "75%"};
        for (int i = 0; i < 3; i++) {
            assertEquals(scores[i], menu.adapter.items.get(i).score);
        }
        // The 100% entry in row 1 gets the a_prize_gemturq cup image. Clicking list position 2
        // opens the kanji quiz.
        assertEquals("a_prize_gemturq", menu.adapter.items.get(1).cupImage);
        ((ListView) menu.findViewById(R.id.lvQuizzes)).performItemClick(null, 2, 2);
        assertEquals(XQuizAlphabetKanji.class.getName(), started(menu));

        grant();
        // After the grant, a relaunch drops the ad slot and marks the adapter unlocked.
        menu = launch(XMenuQuizAlphabet.class);
        assertEquals(View.GONE, shown(menu, R.id.adSlot));
        assertTrue(menu.adapter.unlocked);
    }

    /**
     * Looks up the item's "snd" name as a raw resource of this package. getIdentifier returns 0
     * when no resource has that name.
     */
    static int raw(Activity quiz, HashMap<String, String> item) {
        return quiz.getResources().getIdentifier(item.get("snd"), "raw", quiz.getPackageName());
    }

    /**
     * Reports each item's sound to the shadow pool as loaded successfully, in list order.
     */
    static void load(Activity quiz, SoundPool pool, List<HashMap<String, String>> items) {
        for (HashMap<String, String> item : items) {
            shadowOf(pool).notifyResourceLoaded(raw(quiz, item), true);
        }
    }

    static String question(Activity quiz) {
        return ((TextView) quiz.findViewById(R.id.tQuestion)).getText().toString();
    }

    /** Clicks, count times, the answer button whose tag is right. */
    static void answer(Activity quiz, boolean right, int count) {
        ViewGroup answers = quiz.findViewById(R.id.lAnswers);
        for (int n = 0; n < count; n++) {
            int i = 0;
            // Each answer button's tag is a Boolean that is true for the right answer, and
            // equals(right) compares it with the autoboxed flag. The scan starts again at child 0
            // for every click. If no child matches, getChildAt eventually returns null and the
            // loop throws.
            while (!answers.getChildAt(i).getTag().equals(right)) {
                i++;
            }
            // Each click answers the current question, so count clicks answer count questions in a
            // row.
            answers.getChildAt(i).performClick();
        }
    }

    /** The result dialog's replay closes it and asks the first question again. */
    static void replay(Activity quiz, AlertDialog result, String first) {
        // Button 0 of the result dialog is replay.
        button(result, 0).performClick();
        assertFalse(result.isShowing());
        // Runs the work posted to the main looper, so the restarted quiz has shown its first
        // question before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, question(quiz));
    }

    @Test
    public void quiz1StartsOnceItsSoundsLoadKeepsItsBestScoreAndReplays() {
        XQuizAlphabet1 quiz = launch(XQuizAlphabet1.class);
        // Only 19 of the 20 sounds are loaded, so the quiz still shows its intro text.
        load(quiz, quiz.soundPool, quiz.items.subList(0, 19));
        assertEquals(quiz.getString(R.string.alphabet_intro), question(quiz));
        // The 20th load starts the quiz: the counter reads "1 / 20" and the first item's sound
        // plays.
        load(quiz, quiz.soundPool, quiz.items.subList(19, 20));
        assertEquals("1 / 20", question(quiz));
        assertTrue(shadowOf(quiz.soundPool).wasResourcePlayed(raw(quiz, quiz.items.get(0))));

        // Twenty right answers store 100 in slot 0 of KEY_ALPHABET_QUIZ.
        answer(quiz, true, 20);
        assertEquals("100,0,0", prefs().getString("KEY_ALPHABET_QUIZ", ""));
        replay(quiz, quiz.resultDialog, "1 / 20");
        // A replay with every answer wrong leaves the stored 100 in place, so a lower score does
        // not replace a higher one. Button 1 of the result dialog finishes the quiz.
        answer(quiz, false, 20);
        assertEquals("100,0,0", prefs().getString("KEY_ALPHABET_QUIZ", ""));
        button(quiz.resultDialog, 1).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void quiz2StartsFromItsIntroAndHidesFeedbackAndHintAfterTheirFades() {
        XQuizAlphabet2 quiz = launch(XQuizAlphabet2.class);
        // Idling lets the quiz show its intro dialog. Button 0 closes the dialog and starts the
        // questions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.dialog.isShowing());
        button(quiz.dialog, 0).performClick();
        assertFalse(quiz.dialog.isShowing());
        assertEquals("1 / 20", question(quiz));

        // One wrong answer shows the feedback view and a hint that begins with the first item's
        // "de" word. Two seconds of looper time hide both.
        answer(quiz, false, 1);
        assertEquals(View.VISIBLE, quiz.feedbackView.getVisibility());
        assertTrue(((TextView) quiz.hintView).getText().toString().startsWith(quiz.items.get(0).get("de")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, quiz.feedbackView.getVisibility());
        assertEquals(View.GONE, quiz.hintView.getVisibility());

        // With 19 of 20 right the score is 95, stored in slot 1.
        answer(quiz, true, 19);
        assertEquals("0,95,0", prefs().getString("KEY_ALPHABET_QUIZ", ""));
        replay(quiz, quiz.resultDialog, "1 / 20");
    }

    @Test
    public void kanjiQuizStartsWhenFourSoundsAreReadyAndRaisesItsScore() {
        XQuizAlphabetKanji quiz = launch(XQuizAlphabetKanji.class);
        // Three of the first four sounds are not enough: bPlay still leaves the intro text.
        // Loading the fourth lets bPlay start the quiz at "1 / 8".
        load(quiz, quiz.soundPool, quiz.items.subList(0, 3));
        quiz.findViewById(R.id.bPlay).performClick();
        assertEquals(quiz.getString(R.string.alphabet_intro), question(quiz));
        load(quiz, quiz.soundPool, quiz.items.subList(3, 4));
        quiz.findViewById(R.id.bPlay).performClick();
        assertEquals("1 / 8", question(quiz));

        // A wrong answer shows secondOverlay, and both overlays are gone after two seconds.
        answer(quiz, false, 1);
        assertEquals(View.VISIBLE, quiz.secondOverlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, quiz.firstOverlay.getVisibility());
        assertEquals(View.GONE, quiz.secondOverlay.getVisibility());

        // Seven of eight right is 87.5%, stored as 87 in slot 2 of KEY_KANJI_QUIZ.
        answer(quiz, true, 7);
        assertEquals("0,0,87", prefs().getString("KEY_KANJI_QUIZ", ""));
        replay(quiz, quiz.resultDialog, "1 / 8");
    }
}
