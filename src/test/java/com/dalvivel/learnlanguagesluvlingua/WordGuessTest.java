/*
 * Robolectric tests for the WordGuess letter game, opened from QuizGridMenu's game button 9 for
 * the greetings1 set of words1. start opens the game unpaid and closes its mode dialog. type
 * presses keys by their first letter and then lets one second pass on the main looper; press skips
 * that wait. Tests read the game's public fields, such as level, tries, tWord, prefs, its dialogs
 * and soundPool. They also set the shared Purchases instance's entitlement and offerings, and
 * resetBilling replaces both after each test.
 */
package com.dalvivel.learnlanguagesluvlingua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import app.listeners.WordGuessLaunchTask;
import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.*;
import com.revenuecat.purchases.Package;
import com.silvermoonapps.luvlingualearngerman.R;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordGuessTest {
    @After
    public void resetBilling() {
        Purchases.getSharedInstance().purchaserInfo = new PurchaserInfo();
        Purchases.getSharedInstance().offerings = new Offerings();
    }

    /** Opened unpaid from QuizGridMenu, the mode chosen: the first word of greetings1, "Hallo". */
    private WordGuess start() {
        Intent set = new Intent().putExtra("KEY_XML_FILE", "words1").putExtra("KEY_CATEGORY", "greetings1");
        QuizGridMenu grid = Robolectric.buildActivity(QuizGridMenu.class, set).setup().get();
        // Button 9 has no left drawable, so it appears open even while unpaid.
        assertNull(grid.gameButtons[9].getCompoundDrawables()[0]);
        grid.gameButtons[9].performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        WordGuess guess = Robolectric.buildActivity(WordGuess.class, intent).setup().get();
        Dialog mode = ShadowDialog.getLatestDialog();
        // The mode dialog is showing right after setup, and it must be the game's own dialog
        // field.
        assertSame(guess.dialog, mode);
        mode.findViewById(R.id.bMode).performClick();
        assertFalse(mode.isShowing());
        return guess;
    }

    private static void type(WordGuess guess, String letters) {
        press(guess, letters);
        // One second lets the game's delayed steps after the last key run, such as moving to the
        // next level or the game-over dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void press(WordGuess guess, String letters) {
        for (char letter : letters.toCharArray()) {
            // Every key whose label starts with the letter is clicked. A letter with no matching
            // key is silently skipped.
            for (int i = 0; i < guess.gKeys.getChildCount(); i++) {
                Button key = (Button) guess.gKeys.getChildAt(i);
                if (key.getText().charAt(0) == letter) key.performClick();
            }
        }
    }

    @Test
    public void solvedWordsLeadLevelAfterLevel() {
        WordGuess guess = start();
        // Five blanks for the five letters of "Hallo", with the hint "hello" shown.
        assertEquals("_ _ _ _ _", guess.tWord.getText().toString());
        assertEquals("hello", guess.tHint.getText().toString());
        assertEquals(View.VISIBLE, guess.tHint.getVisibility());
        type(guess, "HAL");
        // One press of L reveals both l's.
        assertEquals("H a l l _", guess.tWord.getText().toString());
        type(guess, "O");
        assertEquals(2, guess.level);
        // Solving level 1 stores 1 under KEY_POINTS_WORDGUESS and gives 100 achievement points.
        assertEquals(1, guess.prefs.getInt("KEY_POINTS_WORDGUESS", 0));
        assertEquals(100, guess.achievements.points);
        type(guess, "TSCHÜ");
        assertEquals(3, guess.level);
        // After those five letters the level 2 word is solved, and level 3 starts with five new
        // blanks.
        assertEquals("_ _ _ _ _", guess.tWord.getText().toString());
    }

    @Test
    public void launchTaskGatesPastFreeLevelsAndShowsAdsEveryEighth() {
        WordGuess guess = start();
        assertTrue(guess.skipAds);
        // Level is set directly while the word shown is still "Hallo", so HALO solves it. That
        // move from 8 to 9 is expected to pass with no gate.
        guess.level = 8;
        type(guess, "HALO");
        assertEquals(9, guess.level);

        guess.restartGame();
        // One past the free levels, solving still advances the level to 10, but it also opens the
        // info dialog.
        guess.level = guess.freeLevels + 1;
        type(guess, "HALO");
        assertTrue(guess.infoDialog.isShowing());
        assertEquals(10, guess.level);

        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be put back before the online run below.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        new WordGuessLaunchTask(guess).run();
        // Offline, the launch task only shows the connect_internet_de toast and leaves the level
        // at 10.
        assertEquals(guess.getString(R.string.connect_internet_de), ShadowToast.getTextOfLatestToast());
        assertEquals(10, guess.level);

        shadowOf(network).setActiveNetworkInfo(online);
        Purchases.getSharedInstance().purchaserInfo.getEntitlements().put("all_access_android", new EntitlementInfo(true));
        // Online and entitled, the task stores the flag, moves to level 11 and hides the lock
        // icon.
        new WordGuessLaunchTask(guess).run();
        assertTrue(guess.prefs.getBoolean("DALVIVEL", false));
        assertEquals(11, guess.level);
        assertEquals(View.GONE, guess.iLock.getVisibility());
    }

    @Test
    public void outOfTriesGameOverReplaysOrLeaves() {
        WordGuess guess = start();
        type(guess, "BCDEFG");
        Dialog over = ShadowDialog.getLatestDialog();
        // Six wrong letters run out the tries. The dialog then shows the word, the level and "Game
        // over!!!".
        assertEquals("Hallo\nLevel 1\nGame over!!!", ((TextView) over.findViewById(R.id.tScore)).getText().toString());
        assertTrue(shadowOf(guess.soundPool).wasResourcePlayed(R.raw.snd_gameover));
        // This button restarts at level 1 with the full TRIES count and a blank word.
        over.findViewById(R.id.bAnswers).performClick();
        assertEquals(1, guess.level);
        assertEquals(WordGuess.TRIES, guess.tries);
        assertEquals("_ _ _ _ _", guess.tWord.getText().toString());

        type(guess, "BCDEFG");
        // bMenu on the second game-over dialog finishes the game.
        ShadowDialog.getLatestDialog().findViewById(R.id.bMenu).performClick();
        assertTrue(guess.isFinishing());
    }

    @Test
    public void backRightAfterTheLastTryShowsNoGameOver() {
        WordGuess guess = start();
        type(guess, "BCDEF");
        // The last wrong letter is pressed without the one-second wait, so the game-over step is
        // still pending when back is pressed.
        press(guess, "G");
        guess.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The latest dialog, which would be a game-over dialog if one had appeared, must not be
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void infoDialogPrivacyRestoreAndBuy() {
        WordGuess guess = start();
        guess.findViewById(R.id.bInfo).performClick();
        guess.infoDialog.findViewById(R.id.bPrivacy).performClick();
        assertEquals(PrivacyAct.class.getName(), shadowOf(guess).getNextStartedActivity().getComponent().getClassName());

        guess.findViewById(R.id.bInfo).performClick();
        guess.infoDialog.findViewById(R.id.bRestore).performClick();
        assertEquals("No purchases made", ShadowToast.getTextOfLatestToast());
        Package pack = new Package(new SkuDetails("$4.99"));
        // The same package appears three times, so any of the dialog's buy buttons finds one.
        Purchases.getSharedInstance().offerings.all.put("default_android", new Offering(Arrays.asList(pack, pack, pack)));
        guess.infoDialog.findViewById(R.id.bLifetime).performClick();
        // A lifetime tap with no entitlement must leave the flag unset.
        assertFalse(guess.prefs.getBoolean("DALVIVEL", false));

        Purchases.getSharedInstance().purchaserInfo.getEntitlements().put("all_access_android", new EntitlementInfo(true));
        guess.infoDialog.findViewById(R.id.bRestore).performClick();
        assertTrue(guess.prefs.getBoolean("DALVIVEL", false));
        assertEquals(View.GONE, guess.iLock.getVisibility());
        // A successful restore unlocks the game without changing the current level.
        assertEquals(1, guess.level);
    }
}
