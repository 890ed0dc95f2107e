/*
 * Hides the alphabet quiz's hint view when its animation ends, and Android also signals the end
 * after a cancel, so a cancelled hint is hidden too.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XQuizAlphabet2;

public class AlphabetQuizAnimationListener extends AnimatorListenerAdapter {
    public final XQuizAlphabet2 quiz;

    public AlphabetQuizAnimationListener(XQuizAlphabet2 quiz) {
        this.quiz = quiz;
    }

    @Override public void onAnimationEnd(Animator animation) {
        quiz.hintView.setVisibility(View.GONE);
    }
}
