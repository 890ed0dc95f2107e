/*
 * Runs an adjectives quiz entirely on an XQuizGrammar.Round, which defaults to the "adjectives1"
 * set when no category extra is given. soundsLoaded gates the round's sounds and is only read
 * here.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.silvermoonapps.luvlingualearngerman.R;

import app.listeners.GrammarAdjLoadListener;

/** The adjectives quiz: a grammar round on its set, then XGrammarAnswers. */
public class XQuizGrammarAdj extends Activity implements View.OnClickListener {
    public int loadedSounds;
    public boolean soundsLoaded;
    public XQuizGrammar.Round round;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda can use round because it runs only when Round.answer posts it, after this
        // assignment. After the last question, it calls showResults, which opens XGrammarAnswers
        // and finishes the activity.
        round = new XQuizGrammar.Round(this, R.layout.lay_xquizgrammaradj, "adjectives1", this, new GrammarAdjLoadListener(this),
                () -> round.next(soundsLoaded, round::showResults));
    }

    @Override
    public void onClick(View v) {
        round.answer(v, soundsLoaded);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }
}
