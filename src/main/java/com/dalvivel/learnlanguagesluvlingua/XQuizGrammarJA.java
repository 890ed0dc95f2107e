/*
 * Runs the "janeindoch" set, or the set named by the category extra, on an XQuizGrammar.Round and
 * adds a fading overlay for each answer. Round.answer scores the tap and posts the step, which
 * calls next and, after the last question, showResults.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.silvermoonapps.luvlingualearngerman.R;

import app.listeners.GrammarJaQuizAltHideListener;
import app.listeners.GrammarJaQuizHideListener;
import app.listeners.GrammarQuizLoadCallback;
import app.util.AppUtilsKt;

/**
 * The "Ja, nein, doch" and word order quiz: a grammar round whose answers flash a right
 * (firstOverlay) or wrong (secondOverlay) overlay that fades out.
 */
public class XQuizGrammarJA extends Activity implements View.OnClickListener {
    public View firstOverlay;
    public int loadedSounds;
    public View secondOverlay;
    public boolean soundsReady;
    public XQuizGrammar.Round round;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        round = new XQuizGrammar.Round(this, R.layout.lay_xquizgrammarja, "janeindoch", this, new GrammarQuizLoadCallback(this),
                () -> round.next(soundsReady, round::showResults));
        // The overlays are looked up only after the Round constructor has passed this layout to
        // AppHelpers.startScreen.
        firstOverlay = findViewById(R.id.tRight);
        secondOverlay = findViewById(R.id.tWrong);
    }

    @Override
    public void onClick(View v) {
        boolean isRight = round.answer(v, soundsReady);
        View overlay = isRight ? firstOverlay : secondOverlay;
        // Alpha is reset to 1 first, because an earlier fade on this overlay may have left it at
        // 0.
        overlay.setAlpha(1f);
        overlay.setVisibility(View.VISIBLE);
        // The view's ViewPropertyAnimator starts this fade by itself on the next frame. The hide
        // listener is matched to whichever overlay was shown.
        overlay.animate().alpha(0f).setDuration(AppUtilsKt.getAnimationDuration(false))
                .setListener(isRight ? new GrammarJaQuizHideListener(this) : new GrammarJaQuizAltHideListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }
}
