package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.DropPopLoadListener;
import app.util.AppHelpers;

/**
 * Each German word of the set falls a step every 100 ms, STEPS steps down a third of the screen;
 * the player pops it by picking its meaning. A word that lands counts as unanswered.
 */
public class DropPop extends Activity implements View.OnClickListener {
    public static final int STEPS = 60;

    public int loadedSoundCount;
    public boolean soundsReady;
    public String[] questions;
    public String[] corrects;
    public String[] answers;
    public int index;
    public int fallen;
    public int[] sounds = {R.raw.snd_correct, R.raw.snd_wrong};
    public SoundPool soundPool;
    public TextView questionText;
    public Button[] choices;

    /** Moves the word a step down; once it has landed, it counts as unanswered. */
    public final Runnable fall = new Runnable() {
        @Override public void run() {
            if (fallen == STEPS) { pick(MultiQuiz.NO_ANSWER); return; }
            questionText.setTranslationY(++fallen * getResources().getDisplayMetrics().heightPixels / 3f / STEPS);
            questionText.postDelayed(this, 100);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_droppop);
        ArrayList<HashMap<String, String>> words = MultiQuiz.words(this);
        questions = AppHelpers.column(words, "de");
        corrects = AppHelpers.column(words, "en");
        answers = new String[questions.length];
        questionText = findViewById(R.id.tQuestion);
        choices = MultiQuiz.choices(this, this);
        soundPool = MultiQuiz.loadSounds(this, new DropPopLoadListener(this), sounds);
        ask();
    }

    /** Drops the word of question index from the top and shows its choices. */
    public void ask() {
        questionText.setText(questions[index]);
        fallen = 0;
        questionText.setTranslationY(0);
        questionText.postDelayed(fall, 100);
        MultiQuiz.showChoices(corrects, index, choices);
    }

    @Override
    public void onClick(View v) {
        pick(((Button) v).getText().toString());
    }

    public void pick(String given) {
        if (index >= questions.length) return;
        questionText.removeCallbacks(fall);
        MultiQuiz.answer(corrects, answers, index, given, soundPool, sounds, soundsReady);
        if (++index < questions.length) { ask(); return; }
        MultiQuiz.results(this, "DropPop", questions, corrects, answers);
    }

    @Override
    public void onBackPressed() {
        questionText.removeCallbacks(fall);
        MultiQuiz.back(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }
}
