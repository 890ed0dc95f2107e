/*
 * Runs the phrase quiz on XQuizGrammar.Round, defaulting to the "phrases1" set, with a
 * PhraseQuizRunnable as the step posted after each answer.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.silvermoonapps.luvlingualearngerman.R;

import app.listeners.PhraseQuizRunnable;
import app.listeners.PhraseQuizSoundListener;

/** The phrase quiz: an English phrase, pick the German one; a grammar round, then XGrammarAnswers. */
public class XQuizPhrase extends Activity implements View.OnClickListener {
    public int loadedSoundCount;
    public boolean soundsReady;
    public XQuizGrammar.Round round;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        round = new XQuizGrammar.Round(this, R.layout.lay_xquizphrase, "phrases1", this, new PhraseQuizSoundListener(this), new PhraseQuizRunnable(this));
    }

    @Override
    public void onClick(View v) {
        round.answer(v, soundsReady);
    }

    /**
     * Static, taking the activity. It passes the current soundsReady and showResults as the
     * finish, so the last question opens XGrammarAnswers and finishes this activity.
     */
    public static void onDelayElapsed(XQuizPhrase screen) {
        screen.round.next(screen.soundsReady, screen.round::showResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }
}
