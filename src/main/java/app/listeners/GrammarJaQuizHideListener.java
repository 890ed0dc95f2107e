/*
 * Sets the Japanese grammar quiz's first overlay to GONE once the animation ends, which includes a
 * cancel, so the overlay no longer takes layout space or touches.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XQuizGrammarJA;

public class GrammarJaQuizHideListener extends AnimatorListenerAdapter {
    public final XQuizGrammarJA grammarJaQuiz;

    public GrammarJaQuizHideListener(XQuizGrammarJA grammarJaQuiz) {
        this.grammarJaQuiz = grammarJaQuiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        grammarJaQuiz.firstOverlay.setVisibility(View.GONE);
    }
}
