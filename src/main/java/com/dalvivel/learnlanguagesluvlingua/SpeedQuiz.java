/*
 * Runs a timed quiz with German words as questions and their English meanings as the correct
 * choices. Each press records an answer through MultiQuiz.answer and shows the next word. From
 * onCreate on, the tick runnable reposts itself on timerText once a second until the time is used
 * up, then marks the remaining words unanswered and calls end. end also runs after the last
 * answer; it stops the tick and opens the results.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.listeners.SpeedQuizLoadListener;
import app.util.AppHelpers;

/**
 * Picks the meaning of each German word of the set against the clock: when TIME seconds have run
 * out, the words not reached count as unanswered. The last five seconds tick.
 */
public class SpeedQuiz extends Activity implements View.OnClickListener {
    public static final int TIME = 30;

    public int loadedSounds;
    public boolean soundsLoaded;
    public String[] questions;
    public String[] corrects;
    public String[] answers;
    public int index;
    public int timeLeft = TIME;
    /**
     * The whole array goes to MultiQuiz.answer; entry 2 is played on the last ticks and entry 3 at
     * the end.
     */
    public int[] sounds = {R.raw.snd_correct, R.raw.snd_wrong, R.raw.snd_click, R.raw.snd_gameover};
    public SoundPool soundPool;
    public TextView questionText;
    public TextView timerText;
    public Button[] choices;

    /** Shows the seconds left once a second; at 0 the round ends. */
    public final Runnable tick = new Runnable() {
        @Override public void run() {
            timerText.setText(String.valueOf(timeLeft));
            if (soundsLoaded && timeLeft <= 5) { soundPool.play(sounds[2], 1f, 1f, 0, 0, 1f); }
            // The shown value is tested before it drops, so 30 down to 0 are all shown, about a
            // second apart, and the third sound plays on the six runs from 5 down to 0.
            if (timeLeft-- > 0) { timerText.postDelayed(this, 1000); return; }
            // Words from index on were not reached: with 12 words and 7 answered, entries 7 to 11
            // become NO_ANSWER.
            Arrays.fill(answers, index, answers.length, MultiQuiz.NO_ANSWER);
            end();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_speedquiz);
        ArrayList<HashMap<String, String>> words = MultiQuiz.words(this);
        questions = AppHelpers.column(words, "de");
        corrects = AppHelpers.column(words, "en");
        answers = new String[questions.length];
        questionText = findViewById(R.id.tQuestion);
        timerText = findViewById(R.id.tTimer);
        choices = MultiQuiz.choices(this, this);
        soundPool = MultiQuiz.loadSounds(this, new SpeedQuizLoadListener(this), sounds);
        ask();
        // Running the tick directly shows 30 at once; it then schedules itself.
        tick.run();
    }

    public void ask() {
        questionText.setText(questions[index]);
        MultiQuiz.showChoices(corrects, index, choices);
    }

    @Override
    public void onClick(View v) {
        if (index >= questions.length) return;
        MultiQuiz.answer(corrects, answers, index, ((Button) v).getText().toString(), soundPool, sounds, soundsLoaded);
        if (++index < questions.length) { ask(); } else { end(); }
    }

    /** Stops the clock and opens Answers. */
    public void end() {
        // Needed when the last answer ends the round, so a pending tick cannot call end a second
        // time.
        timerText.removeCallbacks(tick);
        if (soundsLoaded) { soundPool.play(sounds[3], 1f, 1f, 0, 0, 1f); }
        MultiQuiz.results(this, "SpeedQuiz", questions, corrects, answers);
    }

    @Override
    public void onBackPressed() {
        // Removes the pending tick so the clock cannot reach end after the screen is left.
        timerText.removeCallbacks(tick);
        MultiQuiz.back(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }
}
