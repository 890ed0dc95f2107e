/*
 * Runs a word-guessing game on the set named by the xmlFile and category extras. nextLevel takes
 * the next word in order, hides its letters and gives TRIES tries. Each letter key calls
 * guessLetter, which reveals matches or costs a try, and 800 ms after an outcome it posts
 * WordGuessGameOverDialog or WordGuessLaunchTask. A non-cancelable mode dialog opens first, a
 * closed interstitial leads to nextLevel, and solved words are counted in shared preferences and
 * shown as points by updateLayout.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.listeners.AchievementTracker;
import app.listeners.WordGuessClickListener;
import app.listeners.WordGuessGameOverDialog;
import app.listeners.WordGuessLaunchTask;
import app.listeners.WordGuessPrivacyListener;
import app.listeners.WordGuessPurchaseListener2;
import app.listeners.WordGuessRestoreListener;
import app.util.AppHelpers;
import app.util.AppUtilsKt;
import c.b.b.a.a.InterstitialAd;
import c.b.b.a.a.b_2;
import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.luvlingualearngerman.R;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Guess the set's German words letter by letter, one word a level. A solved word posts
 * WordGuessLaunchTask (achievements, the premium gate past freeLevels, an ad every 8th level);
 * running out of tries on a word posts WordGuessGameOverDialog.
 */
public class WordGuess extends Activity {
    /**
     * One key per character, 30 in all, including the umlauts and ß; the keys are added in this
     * order.
     */
    static final String KEYS = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜß";
    static final int TRIES = 6;

    public AchievementTracker achievements;
    public int buttonSize;
    public AlertDialog dialog;
    public int freeLevels = 9;
    public String gameMode = "";
    public int gameOverSound;
    public AlertDialog infoDialog;
    public InterstitialAd interstitialAd;
    public String language;
    public int level;
    public boolean muted;
    /**
     * Points per solved word: updateLayout multiplies the stored count by this, so 3 solved words
     * show 300.
     */
    public int pointsStep = 100;
    public SharedPreferences preferences;
    public SharedPreferences prefs;
    public int roundIndex;
    public String scoreText;
    public SharedPreferences sharedPreferences;
    public boolean skipAds;
    public SoundPool soundPool;

    ArrayList<HashMap<String, String>> words;
    /**
     * word is the current German word, and shown is its display copy of the same length, with each
     * unguessed letter as '_'.
     */
    String xmlFile, category, word = "";
    char[] shown = {};
    int tries;
    TextView tLevel, tHint, tWord;
    ImageView iLock;
    GridLayout gKeys;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_wordguess);

        // All three fields hold the same default SharedPreferences, so a write through one is read
        // through the others.
        prefs = preferences = sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        language = getString(R.string.language);
        // Keys are squares a seventh of the screen width, for example 154 px on a 1080 px wide
        // screen.
        buttonSize = getResources().getDisplayMetrics().widthPixels / 7;
        xmlFile = AppHelpers.readExtra(this, R.string.intent_key_xml_file, "words1");
        category = AppHelpers.readExtra(this, R.string.intent_key_category, "greetings1");

        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        gameOverSound = soundPool.load(this, R.raw.snd_gameover, 1);

        // A closed ad goes on to the next level; an ad that cannot be had is skipped from then on.
        interstitialAd = new InterstitialAd();
        interstitialAd.setListener(new b_2() {
            @Override public void a() {
                AppHelpers.reload(interstitialAd);
                nextLevel();
            }

            @Override public void b(int errorCode) {
                skipAds = true;
            }
        });
        AppHelpers.reload(interstitialAd);

        tLevel = findViewById(R.id.tLevel);
        tHint = findViewById(R.id.tHint);
        tWord = findViewById(R.id.tWord);
        iLock = findViewById(R.id.iLock);
        gKeys = findViewById(R.id.gKeys);
        for (char letter : KEYS.toCharArray()) {
            Button key = new Button(this);
            key.setText(String.valueOf(letter));
            key.setAllCaps(false);
            key.setOnClickListener(this::guessLetter);
            gKeys.addView(key, buttonSize, buttonSize);
        }

        View info = getLayoutInflater().inflate(R.layout.d_wordguess_info, null);
        info.findViewById(R.id.bPrivacy).setOnClickListener(new WordGuessPrivacyListener(this));
        info.findViewById(R.id.bRestore).setOnClickListener(new WordGuessRestoreListener(this));
        int[] buyButtons = {R.id.bMonthly, R.id.bAnnual, R.id.bLifetime};
        // Each buy button gets its own listener holding index 0, 1 or 2, made once and reused on
        // every click.
        for (int i = 0; i < buyButtons.length; i++) {
            WordGuessPurchaseListener2 purchase = new WordGuessPurchaseListener2(this, i);
            info.findViewById(buyButtons[i]).setOnClickListener(v -> Purchases.getSharedInstance().getOfferings(purchase));
        }
        infoDialog = AppHelpers.createDialog(this, info);
        findViewById(R.id.bInfo).setOnClickListener(v -> infoDialog.show());

        View mode = getLayoutInflater().inflate(R.layout.d_wordguess_mode, null);
        mode.findViewById(R.id.bMode).setOnClickListener(new WordGuessClickListener(this));
        dialog = AppHelpers.createDialog(this, mode);
        // With setCancelable(false), neither back nor a touch outside can dismiss the mode dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    void guessLetter(View key) {
        // Disabling the key first means each letter can be guessed only once per word; nextLevel
        // enables every key again.
        key.setEnabled(false);
        char letter = ((Button) key).getText().charAt(0);
        boolean hit = false;
        // Every matching position is revealed, so one guess can fill several blanks, such as both
        // Ls of a word.
        for (int i = 0; i < shown.length; i++) {
            if (AppUtilsKt.charsMatch(word.charAt(i), letter, true)) {
                shown[i] = word.charAt(i);
                hit = true;
            }
        }
        if (!hit) {
            tries--;
        }
        updateLayout();
        // Both outcomes disable every key, so nothing can be guessed during the 800 ms before the
        // posted task runs.
        if (tries == 0) {
            enableKeys(false);
            // scoreText is filled with the word and the level reached before the game-over task is
            // posted.
            scoreText = getString(R.string.wg_score, word, level);
            tWord.postDelayed(new WordGuessGameOverDialog(this), 800);
        } else if (word.equals(String.valueOf(shown))) {
            enableKeys(false);
            String keyPoints = getString(R.string.sp_keypgw);
            // Adds one to the stored solved-word count; updateLayout has already run, so the new
            // points show at its next call.
            prefs.edit().putInt(keyPoints, prefs.getInt(keyPoints, 0) + 1).apply();
            tWord.postDelayed(new WordGuessLaunchTask(this), 800);
        }
    }

    void enableKeys(boolean enabled) {
        for (int i = 0; i < gKeys.getChildCount(); i++) {
            gKeys.getChildAt(i).setEnabled(enabled);
        }
    }

    /** Mode "wg" shows each word's English meaning as the hint. */
    public void applyMode() {
        tHint.setVisibility(gameMode.equals("wg") ? View.VISIBLE : View.INVISIBLE);
    }

    /** With "DALVIVEL" now stored: the lock goes, and a word solved at the gate goes on. */
    public void applyUnlock() {
        updateLayout();
        // Only a solved word moves on: shown equal to word means every letter was found.
        if (word.equals(String.valueOf(shown))) {
            nextLevel();
        }
    }

    public static void goToMenu(WordGuess screen) {
        screen.finish();
    }

    /** The buy dialog is the info dialog, which holds the buy buttons. */
    public static void handleNotPurchased(WordGuess screen) {
        screen.infoDialog.show();
    }

    public void loadWords() {
        words = AppUtilsKt.parseXmlElements(this, xmlFile, category);
    }

    public void nextLevel() {
        level++;
        // Words cycle in order, so with 4 words a roundIndex of 5 picks words.get(1); words must
        // be loaded and non-empty, since a size of 0 makes the modulo throw.
        HashMap<String, String> entry = words.get(roundIndex++ % words.size());
        word = entry.get("de");
        tHint.setText(entry.get("en"));
        // Every letter becomes '_', while spaces, hyphens and other non-letters stay visible, so
        // shown keeps word's length.
        shown = word.replaceAll("\\p{L}", "_").toCharArray();
        tries = TRIES;
        enableKeys(true);
        updateLayout();
    }

    public void restartGame() {
        // Resetting roundIndex restarts the cycle from the first word; startGame alone keeps the
        // cycle going where it was.
        roundIndex = 0;
        startGame();
    }

    public void startGame() {
        // level is set to 0 and nextLevel raises it, so the first word is level 1.
        level = 0;
        nextLevel();
    }

    public void updateLayout() {
        tLevel.setText(getString(R.string.wg_level, level, tries, prefs.getInt(getString(R.string.sp_keypgw), 0) * pointsStep));
        // Inserting a space between characters and trimming the ends spaces the blanks out: "__"
        // gives "_ _".
        tWord.setText(String.valueOf(shown).replace("", " ").trim());
        iLock.setVisibility(prefs.getBoolean("DALVIVEL", false) ? View.GONE : View.VISIBLE);
    }
}
