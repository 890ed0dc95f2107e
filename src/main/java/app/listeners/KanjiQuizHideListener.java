/*
 * Sets the kanji quiz's first overlay to GONE once the animation ends, a cancel included, so the
 * overlay no longer takes layout space or touches.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XQuizAlphabetKanji;

public class KanjiQuizHideListener extends AnimatorListenerAdapter {
    public final XQuizAlphabetKanji kanjiQuiz;

    public KanjiQuizHideListener(XQuizAlphabetKanji kanjiQuiz) {
        this.kanjiQuiz = kanjiQuiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        kanjiQuiz.firstOverlay.setVisibility(View.GONE);
    }
}
