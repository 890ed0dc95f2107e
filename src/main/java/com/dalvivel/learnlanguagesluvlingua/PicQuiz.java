/*
 * Runs a picture quiz on the set returned by MultiQuiz.words. The English column is kept as the
 * question list, the German column as the correct choices, and the pic column names each drawable.
 * Each button press records an answer through MultiQuiz.answer and advances index. It then opens
 * the results, pauses for a round dialog, or shows the next picture through continueQuiz.
 * soundsReady, which is passed to every answer, becomes true only once onSoundLoaded has been
 * called once per entry of sounds.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import c.b.b.a.a.InterstitialAd;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.listeners.PicQuizBackHandler;
import app.listeners.PicQuizDialogTask;
import app.listeners.PicQuizDismissListener;
import app.listeners.PicQuizSoundLoadListener;
import app.util.AppHelpers;

/**
 * Shows the picture of each word of the set; the player picks the German word. The set is played
 * in rounds of ROUND words with a dialog between them. Back shows the interstitial ad when one is
 * loaded; its handler goes back once the ad is closed.
 */
public class PicQuiz extends Activity implements View.OnClickListener {
    /**
     * Words per round: after every ROUND-th answer that is not the last one, a round dialog is
     * shown.
     */
    public static final int ROUND = 5;

    public InterstitialAd ad;
    public int adRetryCount;
    public boolean adRetrying;
    public AlertDialog dialog;
    /**
     * Finished sound loads so far, compared with sounds.length in onSoundLoaded.
     */
    public int loadedSounds;
    public boolean soundsReady;
    /**
     * questions, corrects, answers and pictures are parallel, so entry i of each belongs to word
     * i; answers starts with a null entry for every word.
     */
    public String[] questions;
    public String[] corrects;
    public String[] answers;
    public String[] pictures;
    /**
     * Position of the word on screen, which is also the number of words answered so far.
     */
    public int index;
    public int[] sounds = {R.raw.snd_correct, R.raw.snd_wrong};
    public SoundPool soundPool;
    public ImageView pictureView;
    public Button[] choices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_picquiz);
        ArrayList<HashMap<String, String>> words = MultiQuiz.words(this);
        questions = AppHelpers.column(words, "en");
        corrects = AppHelpers.column(words, "de");
        pictures = AppHelpers.column(words, "pic");
        answers = new String[questions.length];
        pictureView = findViewById(R.id.iPicture);
        choices = MultiQuiz.choices(this, this);
        soundPool = MultiQuiz.loadSounds(this, new PicQuizSoundLoadListener(this), sounds);
        ad = new InterstitialAd();
        ad.setListener(new PicQuizBackHandler(this));
        AppHelpers.reload(ad);
        // continueQuiz reads pictures[0], so an empty set throws here.
        continueQuiz(this);
    }

    @Override
    public void onClick(View v) {
        // Presses after the last answer are ignored, so index never runs past the arrays.
        if (index >= questions.length) return;
        MultiQuiz.answer(corrects, answers, index, ((Button) v).getText().toString(), soundPool, sounds, soundsReady);
        // The last-word check comes first, so a set of exactly 10 words goes straight to the
        // results at the 10th answer instead of showing a second round dialog.
        if (++index == questions.length) {
            MultiQuiz.results(this, "PicQuiz", questions, corrects, answers);
        } else if (index % ROUND == 0) {
            // Only the answered prefix is scored, so the dialog shows a running total: with 12
            // words, the dialog after the 10th answer scores words 0 to 9 and names round 10 / 5 =
            // 2.
            int score = MultiQuiz.score(Arrays.copyOf(corrects, index), Arrays.copyOf(answers, index));
            dialog = MultiQuiz.dialog(this, getString(R.string.round_done, index / ROUND, score), new PicQuizDismissListener(this));
            // The dialog is stored in the field before PicQuizDialogTask is posted on
            // pictureView's queue, so the task runs after this click has been handled.
            pictureView.post(new PicQuizDialogTask(this));
        } else {
            continueQuiz(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (ad.a()) { ad.f(); } else { MultiQuiz.back(this); }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    /** Shows the picture of question index and its choices. */
    public static void continueQuiz(PicQuiz screen) {
        // getIdentifier gives 0 when no drawable has the name held in pictures[index].
        screen.pictureView.setImageResource(screen.getResources().getIdentifier(screen.pictures[screen.index], "drawable", screen.getPackageName()));
        MultiQuiz.showChoices(screen.corrects, screen.index, screen.choices);
    }

    /** Counts a finished load; the quiz's sounds play once all have loaded. */
    public static void onSoundLoaded(PicQuiz screen) {
        if (++screen.loadedSounds == screen.sounds.length) { screen.soundsReady = true; }
    }
}
