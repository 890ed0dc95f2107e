/*
 * Sets the Japanese grammar quiz's second overlay to GONE once the animation ends, also after a
 * cancel, so the overlay no longer takes layout space or touches.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XQuizGrammarJA;

public class GrammarJaQuizAltHideListener extends AnimatorListenerAdapter {
    public final XQuizGrammarJA grammarJaQuiz;

    public GrammarJaQuizAltHideListener(XQuizGrammarJA grammarJaQuiz) {
        this.grammarJaQuiz = grammarJaQuiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        grammarJaQuiz.secondOverlay.setVisibility(View.GONE);
    }
}
