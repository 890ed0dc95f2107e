/*
 * Runs a letter quiz on the "kanji" set, which XMenuAlphabet.readSet reads into items while
 * loading its sounds into soundPool. restartQuiz shuffles items, zeroes question and corrects and
 * asks the first item through XQuizAlphabet1.ask, with this activity as the answer listener. Each
 * answer goes through XQuizAlphabet2.check, which adds 1 or 0 to corrects. After the last item,
 * XQuizAlphabet1.showResult shows the tally, and its dialog is kept in resultDialog.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.listeners.KanjiQuizAltHideListener;
import app.listeners.KanjiQuizDismissListener;
import app.listeners.KanjiQuizHideListener;
import app.listeners.KanjiQuizLoadListener;
import app.util.AppHelpers;

/**
 * XQuizAlphabet2's round on the "kanji" set of alphabet.xml (umlauts, ß and letter pairs); the
 * play button starts it once soundsReady.
 */
public class XQuizAlphabetKanji extends Activity implements View.OnClickListener {
    public View firstOverlay;
    public int loadedSounds;
    public AlertDialog resultDialog;
    public View secondOverlay;
    public boolean soundsReady;
    public SoundPool soundPool;
    public ArrayList<HashMap<String, String>> items;
    public int question;
    public int corrects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_xquizalphabetkanji);

        firstOverlay = findViewById(R.id.tFeedback);
        secondOverlay = findViewById(R.id.tHint);
        soundPool = new SoundPool.Builder().build();
        // The listener is registered before readSet starts any loads, so it is already in place
        // when those loads complete.
        soundPool.setOnLoadCompleteListener(new KanjiQuizLoadListener(this));
        items = XMenuAlphabet.readSet(this, soundPool, "kanji");
        // The first question's play sets its own listener on this button.
        findViewById(R.id.bPlay).setOnClickListener(v -> {
            // Taps made before soundsReady is true are ignored, so a round cannot start without
            // its sounds.
            if (soundsReady) {
                restartQuiz();
            }
        });
    }

    public void restartQuiz() {
        // onClick indexes items with question, so question must be back at 0 before the first ask;
        // the shuffle gives each round a new order.
        question = 0;
        corrects = 0;
        Collections.shuffle(items);
        XQuizAlphabet1.ask(this, soundPool, items, 0, this);
    }

    /** An answer button. */
    @Override
    public void onClick(View v) {
        corrects = corrects + XQuizAlphabet2.check(v, items.get(question), firstOverlay, new KanjiQuizHideListener(this),
                secondOverlay, new KanjiQuizAltHideListener(this));
        // Pre-increment: with 10 items, the answer to question 9 makes question 10, which fails
        // the test and shows the result instead of asking again.
        if (++question < items.size()) {
            XQuizAlphabet1.ask(this, soundPool, items, question, this);
        } else {
            resultDialog = XQuizAlphabet1.showResult(this, 2, corrects, items.size(), new KanjiQuizDismissListener(this));
        }
    }
}
